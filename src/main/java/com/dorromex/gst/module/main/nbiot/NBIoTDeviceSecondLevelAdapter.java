/*
 * Binds one NBIoTDeviceSecondLevelInfo to a list row, filling its text fields, a collapsible
 * detail section and a circular bar for the online percentage. The expand flag is stored on the
 * item itself. The activity flips it and calls notifyItemChanged, and convert then redraws the row
 * from that flag.
 */
package com.dorromex.gst.module.main.nbiot;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceSecondLevelInfo;
import com.dorromex.gst.widget.CirclePercentBar;

import java.util.List;

public class NBIoTDeviceSecondLevelAdapter extends BaseQuickAdapter<NBIoTDeviceSecondLevelInfo, BaseViewHolder> {

    public NBIoTDeviceSecondLevelAdapter(int layoutResId) {
        super(layoutResId);
    }

    public NBIoTDeviceSecondLevelAdapter(@LayoutRes int layoutResId, @Nullable List<NBIoTDeviceSecondLevelInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NBIoTDeviceSecondLevelInfo item) {
        helper.setText(R.id.tv_name, item.getFullName())
                .setText(R.id.tv_text1, item.getFullName())
                .setText(R.id.tv_text2, item.getAddress())
                .setText(R.id.tv_text3, item.getLegalMan())
                .setText(R.id.tv_text4, item.getDevTotal())
                .setText(R.id.tv_text5, item.getOnlineNum())
                .setText(R.id.tv_text6, item.getFireNum())
                .setText(R.id.tv_text7, item.getFaultNum());

        // Sends taps on line_title to the activity's OnItemChildClickListener, which toggles
        // expansion.
        helper.addOnClickListener(R.id.line_title);

        LinearLayout line_content = helper.getView(R.id.line_content);
        ImageView iv_right = helper.getView(R.id.iv_right);
        TextView tv_extend_tips = helper.getView(R.id.tv_extend_tips);
        CirclePercentBar circle_bar = helper.getView(R.id.circle_bar);

        // Both branches set every affected view, because rows are recycled and would otherwise
        // keep the previous item's state.
        if (item.isExpand()) {
            line_content.setVisibility(View.VISIBLE);
            iv_right.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.action_down));
            tv_extend_tips.setText("折叠");
        } else {
            line_content.setVisibility(View.GONE);
            iv_right.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.right_action));
            tv_extend_tips.setText("展开");
        }

        // Percent is online / total * 100, cut to an int by intValue, so 7 online of 9 devices
        // gives 77.77 and shows 77. Both fields are parsed as floats, so a non-numeric string
        // throws.
        int percent = Float.valueOf(Float.parseFloat(item.getOnlineNum()) / Float.parseFloat(item.getDevTotal()) * 100).intValue();
        circle_bar.setPercentData(percent, "%", new AccelerateInterpolator());
    }
}
