/*
 * Binds each SuggestInfo to a row, showing its plan name and comments and making the title row a
 * click target that reaches the activity's child-click listener. The content section and arrow
 * icon follow the item's expand flag, so the activity changes the flag and asks for a rebind
 * rather than touching views.
 */
package com.dorromex.gst.module.main.maintenance.suggest;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.maintenance.SuggestInfo;

import java.util.List;

public class MaintenanceSuggestAdapter extends BaseQuickAdapter<SuggestInfo, BaseViewHolder> {

    public MaintenanceSuggestAdapter(int layoutId) {
        super(layoutId);
    }

    public MaintenanceSuggestAdapter(@LayoutRes int layoutResId, @Nullable List<SuggestInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Both branches set visibility and icon because rows are recycled; setting only one state
     * would let a reused view keep the previous item's look.
     */
    @Override
    protected void convert(BaseViewHolder helper, SuggestInfo item) {
        helper.setText(R.id.tv_suggestTitle, item.getPlanName())
                .setText(R.id.tv_suggestContent, item.getComements())
                .addOnClickListener(R.id.line_title);

        LinearLayout lineContent = (LinearLayout) helper.getView(R.id.line_content);
        ImageView imgArrow = (ImageView) helper.getView(R.id.iv_right);

        if (item.isExpand()) {
            lineContent.setVisibility(View.VISIBLE);
            imgArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.action_top));
        } else {
            lineContent.setVisibility(View.GONE);
            imgArrow.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.action_down));
        }
    }
}
