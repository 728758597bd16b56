/*
 * Fills one list row from a MaintenanceInfo and registers the oper_line area for child clicks,
 * which the activity handles. The operation label's text and visibility depend on the order state:
 * comment (10F), already commented (1VF), or hidden for any other state.
 */
package com.dorromex.gst.module.main.maintenance.comment.list;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;

public class MaintenanceCommentListAdapter extends BaseQuickAdapter<MaintenanceInfo,BaseViewHolder> {

    public MaintenanceCommentListAdapter(int  layoutResId ){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaintenanceInfo item) {
        // Empty or null getters simply give blank text. The chained addOnClickListener routes taps
        // on oper_line to the activity's child-click listener.
        helper.setText(R.id.tv_task_num,item.getOrderCode())
                .setText(R.id.tv_task_name,item.getOrderTilte())
                .setText(R.id.tv_device_name,item.getDevName())
                .setText(R.id.tv_device_type,item.getDevType())
                .setText(R.id.tv_gz_type,item.getFaultType())
                .setText(R.id.tv_create_time,item.getCreateTime())
                .setText(R.id.tv_address,item.getProjAddress())
                .addOnClickListener(R.id.oper_line);

        // Row holders are recycled, so every branch sets visibility explicitly. Otherwise a reused
        // row would keep the label of a previous order.
        TextView tv_oper = helper.getView(R.id.tv_oper);
        if ("10F".equals(item.getOrderState())){
            //"10F", "待评价"
            tv_oper.setVisibility(View.VISIBLE);
            tv_oper.setText("评价");
        }else if ("1VF".equals(item.getOrderState())){
            //"1VF", "已评价",
            tv_oper.setVisibility(View.VISIBLE);
            tv_oper.setText("已评价");
        }else {
            // Hides the label for states other than the two handled ones, matching the activity,
            // which ignores clicks on such rows.
            tv_oper.setVisibility(View.GONE);
        }
    }

}
