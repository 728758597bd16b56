/*
 * Binds each fire-training record to a list row that holds four alternative sections, one per
 * training type: fire case, laws and regulations, fire safety knowledge and shared files. convert
 * formats the publish timestamp and turns the status code into a label. It then shows only the
 * section that matches the record's type and fills that section's text fields.
 */
package com.dorromex.gst.module.main.fireTrain.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.fireControlTrain.FireControlTrain;
import com.dorromex.gst.utils.Constants;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The layout id passed to the constructor must contain all four section containers and every text
 * view id that the branches below set.
 */
public class FireControlTrainAdapter extends BaseQuickAdapter<FireControlTrain, BaseViewHolder> {
    private String fromType;

    public FireControlTrainAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(String fromType) {
        this.fromType = fromType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FireControlTrain item) {
        // Uses the device's default locale and time zone, so a pubDate of "0" shows as 1970-01-01
        // 00:00:00 only when that zone is UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // getPubDate must hold epoch milliseconds as a decimal string, because Long.parseLong
        // throws NumberFormatException for anything else, including null or an empty string.
        String time = format.format(new Date(Long.parseLong(item.getPubDate())));
        // getStatus must be non-null, since equals is called on it here and in the chain below.
        boolean unRead = item.getStatus().equals("001");

        // This is the label for any code not matched below, and "003" maps to the same text, so
        // both "999" and "003" show 未开始 (not started).
        String status = "未开始";
        // The codes map as follows: "001" unread, "002" read, "100" in progress, "200" completed.
        if (unRead) {
            status = "未读";
        } else if (item.getStatus().equals("002")) {
            status = "已读";
        }else if (item.getStatus().equals("003")){
            status = "未开始";
        }else if (item.getStatus().equals("100")){
            status = "进行中";
        }else if (item.getStatus().equals("200")){
            status = "已完成";
        }

        // Each branch sets the visibility of all four sections, not only the one it shows, because
        // a recycled row view keeps the visibility from the record it last displayed.
        if (item.getFireTrainType().equals(Constants.ENUM_FIRE_CASE)) {//火灾案例
            helper.getView(R.id.line_flfg).setVisibility(View.GONE);
            helper.getView(R.id.line_xfcs).setVisibility(View.GONE);
            helper.getView(R.id.line_hzal).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_ggzl).setVisibility(View.GONE);

            helper.setText(R.id.tv_title_hzal, item.getTitle())
                    .setText(R.id.tv_file_name_hzal, item.getFileName())
                    .setText(R.id.tv_push_people_hzal, item.getPubPerson())
                    .setText(R.id.tv_push_time_hzal, time)
                    .setText(R.id.tv_place_hzal, item.getPlace())
                    .setText(R.id.tv_fire_status_hzal, status)
                    .setText(R.id.tv_describe_hzal, item.getDecription());
        } else if (item.getFireTrainType().equals(Constants.ENUM_LAW_REG)) {//法律法规
            // This stays empty when impleDate is null or empty, so the implementation-time field
            // is set to blank text instead of keeping a value from a recycled row.
            String implDate = "";
            if (!TextUtils.isEmpty(item.getImpleDate())) {
                implDate = format.format(new Date(Long.parseLong(item.getImpleDate())));
            }
            helper.getView(R.id.line_flfg).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_xfcs).setVisibility(View.GONE);
            helper.getView(R.id.line_hzal).setVisibility(View.GONE);
            helper.getView(R.id.line_ggzl).setVisibility(View.GONE);
            helper.setText(R.id.tv_fg_name, item.getRegName())
                    .setText(R.id.tv_file_name, item.getFileName())
                    .setText(R.id.tv_push_time, time)
                    .setText(R.id.tv_push_people, item.getPubPerson())
                    .setText(R.id.tv_promulgation_time, time)
                    .setText(R.id.tv_promulgation_wh, item.getPubNumber())
                    .setText(R.id.tv_promulgation_pro, item.getPubAgence())
                    .setText(R.id.tv_approval_pro, item.getApprAgence())
                    .setText(R.id.tv_implementation_time, implDate)
                    .setText(R.id.tv_fg_type, item.getTypeDesc())
                    .setText(R.id.tv_fire_status, status);
        } else if (item.getFireTrainType().equals(Constants.ENUM_COM_SENSE)) {//消防常识
            helper.getView(R.id.line_flfg).setVisibility(View.GONE);
            helper.getView(R.id.line_xfcs).setVisibility(View.VISIBLE);
            helper.getView(R.id.line_hzal).setVisibility(View.GONE);
            helper.getView(R.id.line_ggzl).setVisibility(View.GONE);
            helper.setText(R.id.tv_title_xfcs, item.getTitle())
                    .setText(R.id.tv_file_name_xfcs, item.getFileName())
                    .setText(R.id.tv_push_time_xfcs, time)
                    .setText(R.id.tv_fire_status_xfcs, status)
                    .setText(R.id.tv_push_people_xfcs, item.getPubPerson())
                    .setText(R.id.tv_fg_type_xfcs, item.getContent());
        } else if (item.getFireTrainType().equals(Constants.ENUM_SHARE_DOC)) {//共享文件
            helper.getView(R.id.line_flfg).setVisibility(View.GONE);
            helper.getView(R.id.line_xfcs).setVisibility(View.GONE);
            helper.getView(R.id.line_hzal).setVisibility(View.GONE);
            helper.getView(R.id.line_ggzl).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_title_ggzl, item.getTitle())
                    .setText(R.id.tv_file_name__ggzl, item.getFileName())
                    .setText(R.id.tv_push_people__ggzl, item.getPubPerson())
                    .setText(R.id.tv_push_time_ggzl, time)
                    .setText(R.id.tv_fire_status_ggzl, status)
                    .setText(R.id.tv_describe__ggzl, item.getDecription());
        }
    }
}
