/*
 * Renders each HomeMenuInfo as a grid cell. The cell shows the name, the count text and an icon
 * looked up by resource name. Its background drawable is chosen from the theme flag and the
 * entry's code.
 */
package com.dorromex.gst.module.main.nbiot.detail;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.home.HomeMenuInfo;
import com.dorromex.gst.widget.ResourcesUtils;

/**
 * NB物联设备详情
 */
public class NBIoTDeviceDetailAdapter extends BaseQuickAdapter<HomeMenuInfo, BaseViewHolder> {

    /**
     * Defaults to false, the dark theme. convert reads it for each cell, so it must be set before
     * items are bound; cells that are already bound keep their old background.
     */
    private boolean isAlarmNotification;

    public NBIoTDeviceDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setAlarmNotification(boolean isAlarmNotification){
        this.isAlarmNotification = isAlarmNotification;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuInfo menuInfo) {
        helper.setText(R.id.tv_menu_name, menuInfo.getMenuName());
        helper.setText(R.id.tv_count, menuInfo.getMenuCount());
        // menuIcon holds a resource name, which ResourcesUtils turns into a mipmap id at bind
        // time.
        helper.setImageResource(R.id.iv_menu_icon, ResourcesUtils.getMipmapId(mContext, menuInfo.getMenuIcon()));
        String code = menuInfo.getMenuCode();
        // There are four outcomes: "hjls" gets the highlight variant and every other code gets the
        // plain one, each in dark or red. For example, with the flag true and code "hjls",
        // common_highlight_red_bg_selecter is used.
        if(!isAlarmNotification){
            if("hjls".equals(code)){
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_highlight_dark_bg_selecter));
            }else{
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_layout_dark_bg_selecter));
            }
        }else{
            if("hjls".equals(code)){
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_highlight_red_bg_selecter));
            }else{
                helper.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.common_layout_red_bg_selecter));
            }
        }
    }


}
