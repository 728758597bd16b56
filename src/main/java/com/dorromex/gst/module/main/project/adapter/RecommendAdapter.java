/*
 * Binds RecommendInfo items to list rows: each row shows a title, comments text and a date, and
 * loads an image from the item's URL with Glide.
 */
package com.dorromex.gst.module.main.project.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.home.RecommendInfo;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecommendInfo,BaseViewHolder>{


    public RecommendAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The list may be null, as the annotation allows; the base adapter receives it as given.
     */
    public RecommendAdapter(@LayoutRes int layoutResId, @Nullable List<RecommendInfo> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RecommendInfo item) {
        // The chained setText calls return the same holder, so all three text views are set on one
        // row in a single expression.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content,item.getComments())
                .setText(R.id.tv_date,item.getDate());

        ImageView img = helper.getView(R.id.iv_photo);
        // Glide loads the image into the row's ImageView using the adapter's context; calling into
        // on the same ImageView replaces any earlier Glide request for it, which matters because
        // rows are recycled.
        Glide.with(mContext)
                .load(item.getUrl())
                .into(img);

    }
}
