/*
 * Renders one inspection record per row: the inspector, time, content, result text, an optional
 * result picture loaded from the server, and a state label chosen by the record's type. The
 * activity creates the adapter with a row layout and passes the system type in through setType.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lidroid.xutils.BitmapUtils;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

public class DevInspectionAdapter extends BaseQuickAdapter<AlertInfo, BaseViewHolder> {

    @Inject
    ApiService apiService;

    private String sysType;


    public DevInspectionAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(String type) {
        this.sysType = type;
    }

    /**
     * 视图转换
     *
     * @param helper    条目帮助类
     * @param alertInfo 传进来的item
     */
    @Override
    protected void convert(BaseViewHolder helper, AlertInfo alertInfo) {
        helper.setText(R.id.tv_yuya_inpection_peple, alertInfo.getInspector())
                .setText(R.id.tv_yuya_inpection_time, alertInfo.getInspectionTime())
                .setText(R.id.tv_yuyal_dev_inspection_content, alertInfo.getInspectionContent())
                .setText(R.id.tv_yuyal_dev_inspection_result, alertInfo.getInspectionResult());
        // Keeping this row out of recycling stops the asynchronous picture load below from landing
        // in a row that has been rebound to another record.
        helper.setIsRecyclable(false);
        LinearLayout pic_linear = helper.getView(R.id.line_inpection);
        ImageView pic_image = helper.getView(R.id.tv_yuyal_dev_inspection_result_pic);
        // A null or empty picture path hides the whole picture container. Otherwise the path is
        // appended to Constants.APP_NO_TRANS_SERVICE to form the address that is loaded.
        if (alertInfo.getInspectionResultPic() != null && !alertInfo.getInspectionResultPic().equals("")) {
            pic_linear.setVisibility(View.VISIBLE);
            BitmapUtils bitmapUtils = new BitmapUtils(mContext);
            // The icon is set before display, so it does not replace the picture being loaded.
            pic_image.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.yuya_control_alarm));
            bitmapUtils.display(pic_image, Constants.APP_NO_TRANS_SERVICE + alertInfo.getInspectionResultPic());

        } else {
            pic_linear.setVisibility(View.GONE);
        }
        String type = alertInfo.getType();
        TextView tv_state_zhuangtai = helper.getView(R.id.tv_yuyal_dev_inspection_result);
        // Type 1 shows the label 异常 in red; any other type, including null, leaves the label empty
        // in a yellow tone. This is the same view that was filled with the inspection result
        // above, so the text set here is what it finally shows.
        if (type != null && type.equals("1")) {
            tv_state_zhuangtai.setText("异常");
            tv_state_zhuangtai.setTextColor(0xFFD8001B);
        } else {
            tv_state_zhuangtai.setText("");
            tv_state_zhuangtai.setTextColor(0xFFC1A018);

        }
    }
}
