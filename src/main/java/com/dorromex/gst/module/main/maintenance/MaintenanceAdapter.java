/*
 * Binds each MaintenanceInfo to a row: seven text fields, an operation label for the mode, a state
 * label and an overdue badge. Clicks on the operation area and the process area are registered, so
 * the activity's child-click listener receives them.
 */
package com.dorromex.gst.module.main.maintenance;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.maintenance.MaintenanceInfo;

public class MaintenanceAdapter extends BaseQuickAdapter<MaintenanceInfo, BaseViewHolder> {

  /**
   * Set once by the activity. Null or an unknown value leaves tv_oper with whatever text the
   * layout gives it.
   */
  private String fromType;

  public MaintenanceAdapter(int layoutResId) {
    super(layoutResId);
  }

  public void setType(String fromType) {
    this.fromType = fromType;
  }

  @Override protected void convert(BaseViewHolder helper, MaintenanceInfo item) {

    helper.setText(R.id.tv_task_num, item.getOrderCode())
          .setText(R.id.tv_task_name, item.getOrderTilte())
          .setText(R.id.tv_device_name, item.getDevName())
          .setText(R.id.tv_device_type, item.getDevType())
          .setText(R.id.tv_gz_type, item.getFaultType())
          .setText(R.id.tv_create_time, item.getCreateTime())
          .setText(R.id.tv_address, item.getProjAddress())
          .addOnClickListener(R.id.oper_line)
          .addOnClickListener(R.id.line_check_process);

    TextView viewById = helper.getView(R.id.tv_oper);
    if("send".equals(fromType)){
      viewById.setText("派单");
    }else if("deal".equals(fromType)){
      viewById.setText("回单");
    }

    Button btnNotSend = (Button) helper.getView(R.id.btnNotSend);
    Button btnTimeOut = (Button) helper.getView(R.id.btnTimeOut);

    // State codes "10I" and "10N" get their own labels; any other code, including null, gets the
    // last label.
    if("10I".equals(item.getOrderState())){
      btnNotSend.setText("未派发");
    }else if("10N".equals(item.getOrderState())){
      btnNotSend.setText("处理中");
    }else {
      btnNotSend.setText("已完成");
    }

    // A row is overdue when the current time is past the planned finish time. For example, a
    // finish time one hour ago gives a positive difference and shows the badge. Every branch sets
    // visibility, because row views are reused.
    if (!TextUtils.isEmpty(item.getPlanFinishTime())) {
      if (TimeUtils.getNowMills() - TimeUtils.string2Millis(item.getPlanFinishTime())>0) {
        btnTimeOut.setText("已超时");
        btnTimeOut.setVisibility(View.VISIBLE);
      }else{
        btnTimeOut.setText("未超时");
        btnTimeOut.setVisibility(View.GONE);
      }
    }else{
      btnTimeOut.setVisibility(View.GONE);
    }
  }
}
