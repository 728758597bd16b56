/*
 * Renders each AlertInfo row of the alarm history list, showing the alert type as the title, the
 * project name as the content, the alert time and a status label.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.alert.AlertInfo;

public class FireAlarmHistoryAdapter extends BaseQuickAdapter<AlertInfo, BaseViewHolder> {


    public FireAlarmHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlertInfo item) {
        helper.setText(R.id.tv_title, item.getAlertType())
                .setText(R.id.tv_content, item.getProjNmae())
                .setText(R.id.tv_time,  item.getAlertTime());

        TextView tv_state = helper.getView(R.id.tv_state);

        // The status text and green color are the same for every row whatever the item holds.
        // mContext comes from BaseQuickAdapter.
        tv_state.setText("状态：已处理");
        tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));

    }
}
