/*
 * List adapter that fills each product row: Glide loads the item's image URL into iv_pic, and the
 * row shows the name, the price and the vip price, each price with a yuan sign in front.
 */
package com.dorromex.gst.module;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.ProductItemInfo;

public class ProductAdapter extends BaseQuickAdapter<ProductItemInfo, BaseViewHolder> {

    public ProductAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItemInfo item) {
        ImageView pic = helper.getView(R.id.iv_pic);

        Glide.with(mContext).load(item.getImg_url()).into(pic);
        helper.setText(R.id.tv_product_title, item.getName());
        // If the amount getter returns null, string concatenation shows ¥null instead of throwing.
        helper.setText(R.id.tv_product_price, "¥" + item.getAmount());
        helper.setText(R.id.tv_product_vip_price, "¥" + item.getVip_amount());
    }

}
