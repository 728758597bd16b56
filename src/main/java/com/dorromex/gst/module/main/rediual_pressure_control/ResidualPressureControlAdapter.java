/*
 * Renders each residual pressure controller row with its name and device counts. It also shows the
 * air-valve status with a fallback text, a normal count worked out from the totals, and a status
 * label, color and icon picked from the controller status.
 */
package com.dorromex.gst.module.main.rediual_pressure_control;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.model.main.residual_Pressure.ResidualPressureControlInfo;

import javax.inject.Inject;

/**
 * 余压控制器列表适配器
 */
public class ResidualPressureControlAdapter extends BaseQuickAdapter<ResidualPressureControlInfo, BaseViewHolder> {
    @Inject
    ApiService apiService;

    private String sysType;

    public ResidualPressureControlAdapter(int layoutResId) {
        super(layoutResId);
    }


    public void setType(String type){
        this.sysType = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, ResidualPressureControlInfo item) {
        helper.setText(R.id.tv_yuya_control_name, item.getControlName())
                .setText(R.id.tv_yuya_dev_totals, item.getDevTotal())
                .setText(R.id.tv_normal_dev_num, item.getNormalDevNum())
                .setText(R.id.tv_abnormal_dev_num, item.getAbnormalDevNum())
        ;

        // This holder is kept out of the recycling pool.
        helper.setIsRecyclable(false);
        TextView isOpen = helper.getView(R.id.tv_dev_airvalve_status);
        // A null or empty air-valve status shows the fixed fallback text instead.
        if (item.getAirValvedevStatus()!=null && !item.getAirValvedevStatus().equals("")){
            isOpen.setText(item.getAirValvedevStatus());
        }else {
            isOpen.setText("未知");
        }
        TextView normal_num = helper.getView(R.id.tv_normal_dev_num);
        // Replaces the normal count set above with total minus abnormal; for example, total "8"
        // and abnormal "3" show "5". Both fields must hold decimal integers, or parseInt throws
        // NumberFormatException.
        String operStatus = String.valueOf(Integer.parseInt(item.getDevTotal()) - Integer.parseInt(item.getAbnormalDevNum()));
        normal_num.setText(operStatus);


        TextView controlStatus = helper.getView(R.id.tv_yuya_alarmtyp);
        ImageView controlStatuImg = helper.getView(R.id.iv_yuya_control_fire);
        String _controlStatus =  item.getControlStatus();
        // ALARM and FIRE share the red alarm style, and the literal "故障" gets the red undervoltage
        // style. Any other value, including null or empty, gets the grey normal style.
        if (_controlStatus != null && !_controlStatus.equals("")){

            if (_controlStatus.equals("ALARM") || _controlStatus.equals("FIRE")){
                controlStatus.setText("报警");
                controlStatus.setTextColor(Color.parseColor("#D8001B"));
                controlStatuImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.yuya_control_alarm));
            }else if (_controlStatus.equals("故障")){
                controlStatus.setText("电压异常");
                controlStatus.setTextColor(Color.parseColor("#D8001B"));
                controlStatuImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.yuya_control_undervoltage));
            }else {
                controlStatus.setText("正常");
                controlStatus.setTextColor(Color.parseColor("#9d9d9d"));
                controlStatuImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.yuya_controller_normal));
            }
        }else {
            controlStatus.setText("正常");
            controlStatus.setTextColor(Color.parseColor("#9d9d9d"));
            controlStatuImg.setImageDrawable(ContextCompat.getDrawable(mContext,R.mipmap.yuya_controller_normal));
        }



    }
}
