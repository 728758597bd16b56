/*
 * Draws each FlowInfo as one row of a vertical timeline: five text fields, plus a status icon with
 * connector lines above and below it. Styling depends only on the row's layout position. Row 0
 * gets the selected icon, a blue title and blue lines with its top line hidden. Later rows get the
 * other icon and divider-coloured lines.
 */
package com.dorromex.gst.module.main.maintenance.flow;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.maintenance.FlowInfo;

import java.util.List;

/**
 * 维保单处理流程列表适配器
 */

public class MaintenanceFlowAdapter extends BaseQuickAdapter<FlowInfo, BaseViewHolder> {

    /**
     * @param layoutResId 视图资源
     */
    public MaintenanceFlowAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * @param layoutResId 视图资源
     * @param data        数据
     */
    public MaintenanceFlowAdapter(@LayoutRes int layoutResId, @Nullable List<FlowInfo> data) {
        super(layoutResId, data);
    }


    /**
     * 重写此方法实现数据绑定
     */
    @Override
    protected void convert(BaseViewHolder helper, FlowInfo item) {
        helper.setText(R.id.tvFlowTitle, item.getTitle())
                .setText(R.id.tv_finish_time, item.getOperTime())
                .setText(R.id.tv_deal_man, item.getOperStaff())
                .setText(R.id.tv_status, item.getOperState())
                .setText(R.id.tv_type, item.getOperType());

        View leftTopLine = helper.getView(R.id.leftTopLine);
        View leftBottomLine = helper.getView(R.id.leftBottomLine);
        ImageView statusImage = (ImageView) helper.getView(R.id.iv_status);
        TextView titleText =(TextView) helper.getView(R.id.tvFlowTitle);
        // Rows are recycled, so each branch sets visibility, icon, title colour and both line
        // colours; otherwise a row reused from position 0 would keep a hidden top line or blue
        // styling.
        if(helper.getLayoutPosition()==0){
            leftTopLine.setVisibility(View.INVISIBLE);
            statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_selected));
            titleText.setTextColor(ContextCompat.getColor(mContext,R.color.appBlue));
                    leftTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.appBlue));
                            leftBottomLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.appBlue));
        }else{
            leftTopLine.setVisibility(View.VISIBLE);
            statusImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_wblc_wc));
            titleText.setTextColor(ContextCompat.getColor(mContext,R.color.appRightTextColor));
            leftBottomLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorDivision));
            // Row 1's top line is blue so it joins row 0's blue bottom line. For three rows: row 0
            // has its top hidden and a blue bottom; row 1 has a blue top and a divider-coloured
            // bottom; row 2 has both lines divider-coloured.
            if(helper.getLayoutPosition()==1){
                leftTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.appBlue));
            }else{
                leftTopLine.setBackgroundColor(ContextCompat.getColor(mContext,R.color.colorDivision));
            }
        }

    }
}
