/*
 * Binds each NBIoTDeviceInfo row. Code, name and address go straight into their text views, and
 * the state view gets a color and label chosen by the row's layout position.
 */
package com.dorromex.gst.module.main.nbiot;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceInfo;

public class NBIoTDeviceAdapter extends BaseQuickAdapter<NBIoTDeviceInfo, BaseViewHolder> {

    public NBIoTDeviceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NBIoTDeviceInfo model) {
        helper.setText(R.id.tv_device_code, model.getDevCode())
                .setText(R.id.tv_device_name, model.getDevName())
                .setText(R.id.tv_device_address, model.getAddress());

        // Both branches set the color and the text, because a recycled holder otherwise keeps the
        // previous row's values.
        TextView tv_cur_state = (TextView) helper.getView(R.id.tv_cur_state);
        if (helper.getLayoutPosition()==0) {
            tv_cur_state.setTextColor( mContext.getResources().getColor(R.color.appGreenColor));
            tv_cur_state.setText("在线");
        } else {
            tv_cur_state.setTextColor( mContext.getResources().getColor(R.color.numRedColor));
            tv_cur_state.setText("离线");
        }


    }


}
