/*
 * Renders one check item of an inspection flow as an icon, a colored status label and the check
 * name. isFinish 1 means finished, 2 means finished but not submitted, and any other value means
 * unfinished. Within both finished states, chkState 1 selects the normal icon and label, and any
 * other value selects the abnormal ones.
 */
package com.dorromex.gst.module.main.inspection.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.inspection.InspectionFlowInfo;

public class InspectionFlowDetailAdapter extends BaseQuickAdapter<InspectionFlowInfo, BaseViewHolder> {
    private static final String TAG = "InspectionFlowDetailAdapter";

    public InspectionFlowDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, InspectionFlowInfo item) {
        ImageView iv_status = holder.getView(R.id.iv_status);
        TextView tv_status = holder.getView(R.id.tv_status);
        TextView tv_content = holder.getView(R.id.tv_content);

        // Both finished results use the green text color, including the abnormal one; only the
        // icon and the label differ.
        if ("1".equals(item.getIsFinish())) {//已完成
            if ("1".equals(item.getChkState())) {
                //正常完成
                iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_xj_ywc));

                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));
                tv_status.setText("正常完成");

                tv_content.setText(item.getChkName());
            } else {//异常完成
                iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_xj_ycwc));

                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));
                tv_status.setText("异常完成");

                tv_content.setText(item.getChkName());
            }

        } else if ("2".equals(item.getIsFinish())) {//已完成未提交
            if ("1".equals(item.getChkState())) {
                //正常完成
                iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_xj_ywc));

                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));

                String status = "正常完成<font color='red'>(未提交)</font>";
                tv_status.setText(Html.fromHtml(status));

                tv_content.setText(item.getChkName());
            } else {//异常完成
                iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_xj_ycwc));

                tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.appGreenColor));

                String status = "异常完成<font color='red'>(未提交)</font>";
                tv_status.setText(Html.fromHtml(status));

                tv_content.setText(item.getChkName());
            }
        } else {
            // Any isFinish value other than 1 or 2, null included, shows the unfinished icon with
            // orange text.
            iv_status.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_xj_wwc));

            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.appOrangeColor));
            tv_status.setText("未完成");

            tv_content.setText(item.getChkName());
        }


    }
}
