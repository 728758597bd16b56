/*
 * Supplies list rows for IntelligentElectricityInfo items through BaseQuickAdapter. The caller
 * chooses the row layout resource, and the activity passes R.layout.item_intelligent_electricity.
 */
package com.dorromex.gst.module.main.intelligent_electricity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.model.main.intelligent.IntelligentElectricityInfo;

public class IntelligentElectricityAdapter extends BaseQuickAdapter<IntelligentElectricityInfo, BaseViewHolder> {

    public IntelligentElectricityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntelligentElectricityInfo item) {
    }
}
