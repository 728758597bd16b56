/*
 * Renders each HomeMenuInfo in the home menu grid as a cell with its name and icon. The icon is
 * stored as a mipmap resource name and turned into a resource id each time a cell is bound.
 */
package com.dorromex.gst.module.main.project;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.home.HomeMenuInfo;
import com.dorromex.gst.widget.ResourcesUtils;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuInfo,BaseViewHolder> {
    public HomeMenuAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeMenuAdapter(@LayoutRes int layoutResId, @Nullable List<HomeMenuInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuInfo item) {
        // ResourcesUtils.getMipmapId resolves the stored name, such as icon_sy_wbfq, against the
        // adapter's context before the icon is set.
        helper.setText(R.id.tv_menu_name,item.getMenuName())
                .setImageResource(R.id.iv_menu_icon, ResourcesUtils.getMipmapId(mContext,item.getMenuIcon()));
    }

    /**
     * Binds a badge showing the number 6 to the cell's icon, with no shadow and zero offset. When
     * the user drags the badge away successfully, a toast reports that it was removed.
     */
    private Badge addBadgeAt(BaseViewHolder helper,HomeMenuInfo item) {
        // add QBadgeView
        return new QBadgeView(mContext)
                .setBadgeNumber(6)
                .setShowShadow(false)
                .setGravityOffset(0, 0, true)
                .bindTarget(helper.getView(R.id.iv_menu_icon))
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        if (Badge.OnDragStateChangedListener.STATE_SUCCEED == dragState)
                            Toast.makeText(mContext, R.string.tips_badge_removed, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
