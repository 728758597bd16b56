/*
 * Renders each HomeMenuInfo as a grid cell with its name, its count text and an icon found by
 * resource name. The activity creates it empty and fills it through addData.
 */
package com.dorromex.gst.module.main.project.projectinfo;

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

public class ProjectSummaryMenuAdapter extends BaseQuickAdapter<HomeMenuInfo,BaseViewHolder> {

    public ProjectSummaryMenuAdapter(@LayoutRes int layoutResId, @Nullable List<HomeMenuInfo> data) {
        super(layoutResId, data);
    }

    /**
     * Takes only a layout id and starts with no data.
     */
    public ProjectSummaryMenuAdapter(int gv_item_drawer_home) {
        super(gv_item_drawer_home);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuInfo item) {
        // The icon is looked up by its mipmap name through ResourcesUtils, so menuIcon must name
        // an existing mipmap resource.
        helper.setText(R.id.tv_menu_name, item.getMenuName())
                .setText(R.id.tv_count, item.getMenuCount())
                .setImageResource(R.id.iv_menu_icon, ResourcesUtils.getMipmapId(mContext, item.getMenuIcon()));
    }

    // Attaches a badge to the menu icon; shows a tip when the badge is dragged away.
    private Badge addBadgeAt(BaseViewHolder helper, HomeMenuInfo item) {
        // Shows the fixed number 6 on the menu icon; only drag state 5 triggers the toast, and
        // other states are ignored.
        return new QBadgeView(mContext)
                .setBadgeNumber(6)
                .setShowShadow(false)
                .setGravityOffset(0, 0, true)
                .bindTarget(helper.getView(R.id.iv_menu_icon))
                .setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                    @Override
                    public void onDragStateChanged(int dragState, Badge badge, View targetView) {
                        if (5 == dragState) {
                            Toast.makeText(mContext, R.string.tips_badge_removed, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
