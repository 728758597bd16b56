/*
 * Renders one residual-pressure device per list row and wires the row's icons to detail,
 * inspection and maintenance screens. convert fills in the name, code, alert time, a fixed
 * threshold and the real-time value cut from the alert title. It then derives a status from
 * devStatus, which picks the status text, color and icon and whether the value is shown. The
 * layer-picture and video icons turn blue or grey depending on whether the item has a layer id or
 * a video id. Their clicks open DeviceDetailActivity with an AlertInfo built from the item, or
 * show a toast when the id is missing.
 */
package com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.dorromex.gst.model.main.residual_Pressure.ResidualPressureInfo;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.DeviceDetailActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_inspection.DevInspectionActivity;
import com.dorromex.gst.module.main.rediual_pressure_control.residual_pressure.dev_picture.dev_maintain.DevMaintainActivity;
import com.dorromex.gst.web.nfc.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class ResidualPressureAdapter extends BaseQuickAdapter<ResidualPressureInfo, BaseViewHolder> {
    @Inject
    ApiService apiService;
    private String sysType;
    public ResidualPressureAdapter(int layoutResId) {
        super(layoutResId);
   }

    public void setType(String type){
        this.sysType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResidualPressureInfo item) {

        helper.setText(R.id.tv_yuya_dev_name, item.getDevName())
                .setText(R.id.tv_yuya_dev_code, item.getDevCode());

        // Marks this holder as not recyclable, so RecyclerView keeps it out of the recycled pool.
        helper.setIsRecyclable(false);

        final ImageView iv_pic = helper.getView(R.id.dev_pic);
        // A null or empty layer id counts as absent: the icon is grey here and the click shows a
        // toast.
        final String layId = item.getlayerId();
        if (layId != null && !layId.equals("")){
            iv_pic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.dev_pic_blue));
        }else {
            iv_pic.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.dev_pic_grey));
        }

        final ImageView iv_video = helper.getView(R.id.dev_video);
        // Same rule as the layer id: only a non-empty video id gives the blue icon and a click
        // that opens the detail screen.
        final String videoId = item.getvideoId();
        if (videoId != null && !videoId.equals("")){
            iv_video.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.dev_video_blue));
        }else {
            iv_video.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.dev_video_grey));
        }

        TextView tv_alarmtime = helper.getView(R.id.tv_yuya_alarmtime);
        // createTime is parsed as epoch milliseconds with Long.parseLong, so a non-numeric value
        // throws NumberFormatException. The date is shown as yyyy-MM-dd HH:mm:ss in the default
        // time zone and locale; a null or empty value shows "未知".
        if (item.getCreateTime() != null && !item.getCreateTime().equals("")) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
            String nowTime = sdf.format(new Date());

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH时mm分ss秒");
            Date date = new Date(Long.parseLong(item.getCreateTime()));
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            tv_alarmtime.setText(simpleDateFormat.format(date));
        } else {
            tv_alarmtime.setText("未知");
        }

        TextView tv_yuyal_dev_threshold = helper.getView(R.id.tv_yuyal_dev_threshold);
        // The same fixed range is shown for every device.
        tv_yuyal_dev_threshold.setText("(30~200)kpa");


        TextView tv_yuya_dev_value = helper.getView(R.id.tv_yuya_dev_value);
        if(TextUtils.isEmpty(item.getAlertTitel())) {
            tv_yuya_dev_value.setText("未知");
        }else{
            // Example: a title "A实时值：35" splits into ["A", "35"] and shows 35. A title without the
            // marker is shown whole. A title ending with the marker yields a single part, because
            // String.split drops trailing empty strings, so only the text before the marker is
            // shown.
            String [] vals = item.getAlertTitel().split("实时值：");

            if(vals.length>1){
                String val = vals[1];
                tv_yuya_dev_value.setText(val);
            }else{
                tv_yuya_dev_value.setText(vals[0]);
            }

        }

        String isWarm = "";
        // Only the part of devStatus before its first underscore is used; for example "故障_2" gives
        // "故障". A null or empty status gives an empty string, which falls through to the last
        // branch.
        String devStatus = item.getDevStatus();
        if(item.getDevStatus()==null||devStatus.equals("")){
            isWarm = "";
        }else{
            if(devStatus.contains("_")){
                String test = devStatus.split("_")[0];
                isWarm = test;
            }else{
                isWarm = devStatus;
            }
        }
        TextView tv_alarmType = helper.getView(R.id.tv_yuya_dev_alarmtyp);
        ImageView iv_status = helper.getView(R.id.iv_yuya_dev_fire);
        // "警告" and "火警" both count as an alarm and are the only states that show the real-time
        // value. "故障" gets the fault style, and anything else, including an empty status, gets the
        // normal style.
        if (isWarm.equals("警告") || isWarm.equals("火警")) {
            tv_yuya_dev_value.setVisibility(View.VISIBLE);
            tv_alarmType.setText("报警");
            tv_alarmType.setTextColor(Color.parseColor("#D8001B"));
            iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.yuya_abnormal));

        } else if(isWarm.equals("故障")){
            tv_yuya_dev_value.setVisibility(View.INVISIBLE);
            tv_alarmType.setText("故障");
            tv_alarmType.setTextColor(Color.parseColor("#C1A018"));
            iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.yuya_fault));
        }else {
            tv_yuya_dev_value.setVisibility(View.INVISIBLE);
            tv_alarmType.setText("正常");
            tv_alarmType.setTextColor(Color.parseColor("#C1A018"));
            iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.yuya_normal));
        }

        // Copied into a final local because the anonymous click listeners below capture it; it
        // travels to DeviceDetailActivity as the alert type.
        final String finalIsWarm = isWarm;
        iv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id checked here is the one captured when the row was bound.
                    if (videoId != null && !videoId.equals("")){
                        Intent intent = new Intent(mContext, DeviceDetailActivity.class);
                        AlertInfo  alertInfo = new AlertInfo();
                        alertInfo.setDevId(item.getDevId());
                        alertInfo.setLayerId(item.getlayerId());
                        alertInfo.setDevCode(item.getDevCode());
                        alertInfo.setDevName(item.getDevName());
                        alertInfo.setVoidId(item.getvideoId());
                        alertInfo.setVoidName(item.getvideoName());
                        alertInfo.setAlertType(finalIsWarm);
                        intent.putExtra("AlertInfo", alertInfo);
                        // The video and picture icons build the same AlertInfo and differ only in
                        // this source extra: yuyadevicevideo here and yuyadevicepic for the
                        // picture icon.
                        intent.putExtra("source", "yuyadevicevideo");
                        mContext.startActivity(intent);
                    }else {
                        ToastUtils.showLong("该设备没有关联视频");
                    }
                }
            });

        iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (layId != null && !layId.equals("")){
                        Intent intent = new Intent(mContext, DeviceDetailActivity.class);
                        AlertInfo  alertInfo = new AlertInfo();
                        alertInfo.setDevId(item.getDevId());
                        alertInfo.setLayerId(item.getlayerId());
                        alertInfo.setDevCode(item.getDevCode());
                        alertInfo.setDevName(item.getDevName());
                        alertInfo.setVoidId(item.getvideoId());
                        alertInfo.setVoidName(item.getvideoName());
                        alertInfo.setAlertType(finalIsWarm);
                        intent.putExtra("AlertInfo", alertInfo);
                        intent.putExtra("source", "yuyadevicepic");
                        mContext.startActivity(intent);
                    }else {
                        ToastUtils.showLong("该设备没有关联分层图");
                    }
                }
            });

        // The inspection and maintenance icons open the check records of the residual-pressure system,
        // for the project that the detector list was opened with.
        ImageView iv_inspection = helper.getView(R.id.dev_inspection);
        iv_inspection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Casts mContext to Activity, so the adapter must run inside an Activity. The
                    // ProjectInfo extra is forwarded as found on that activity's intent and may be
                    // null.
                    mContext.startActivity(new Intent(mContext, DevInspectionActivity.class).putExtra("SystemType", "pressure")
                            .putExtra("ProjectInfo", ((Activity) mContext).getIntent().getSerializableExtra("ProjectInfo")));
                }
            });

        ImageView iv_maintaince = helper.getView(R.id.dev_maintaince);
        iv_maintaince.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same extras as the inspection icon, SystemType "pressure" and the forwarded
                    // ProjectInfo, but opens DevMaintainActivity.
                    mContext.startActivity(new Intent(mContext, DevMaintainActivity.class).putExtra("SystemType", "pressure")
                            .putExtra("ProjectInfo", ((Activity) mContext).getIntent().getSerializableExtra("ProjectInfo")));
                 }
            });
        }
}
