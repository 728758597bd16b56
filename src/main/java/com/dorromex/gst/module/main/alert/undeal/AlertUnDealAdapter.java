/*
 * Fills each row of an alert list from an AlertInfo. Text fields come straight from the item, and
 * the look-detail label is colored by whether the current staff member is in the item's read list.
 * An icon follows the alert kind, and a label follows the fire level code. source and dealType are
 * set through the setters and apply to every row bound afterward. The phone-call and go-detail
 * rows are registered as child click targets for the adapter's item-child click listener.
 */
package com.dorromex.gst.module.main.alert.undeal;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.manager.SessionManager;
import com.dorromex.gst.model.main.alert.AlertInfo;

import java.util.List;

public class AlertUnDealAdapter extends BaseQuickAdapter<AlertInfo, BaseViewHolder> {

    /**
     * Only "alertDealingFragment" is checked for; any other value gives the read-state coloring.
     */
    private String source = "alertUnDealFragment";//alertUnDealFragment,alertDealingFragment
    /**
     * Only "FIRE" and "FAULT" choose an icon.
     */
    private String dealType = "";//FIRE,FAULT

    public AlertUnDealAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AlertUnDealAdapter(@LayoutRes int layoutResId, @Nullable List<AlertInfo> data) {
        super(layoutResId, data);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    @Override
    protected void convert(BaseViewHolder holder, AlertInfo info) {
        holder.setText(R.id.tv_title, info.getAlertType())
                .setText(R.id.tv_time, info.getAlertTime())
                .setText(R.id.tv_user_name, info.getProjNmae())
                .setText(R.id.tv_summary, info.getAlertTitle())
                .setText(R.id.tv_address, info.getAddress())
                .setText(R.id.tv_dev_type, info.getDevTypeName())
                .addOnClickListener(R.id.line_phone_call)
                .addOnClickListener(R.id.line_go_detail);

        // For the dealing list the phone-call row is hidden, and no read coloring is applied.
        if (source.equals("alertDealingFragment")) {
            holder.setGone(R.id.line_phone_call, false);
        } else {
            // getIsReadd holds comma-separated staff ids. For example, "12,45" with current staff
            // id "45" matches the second entry, so isRead becomes true and the label turns orange
            // (255,146,19). No match, or an empty value, gives cyan (0,202,227).
            if (!TextUtils.isEmpty(info.getIsReadd())) {
                String[] str = info.getIsReadd().split(",");
                boolean isRead = false;
                for (String s : str) {
                    if (s.equals(SessionManager.getInstance().getSession().getStaffId())) {
                        isRead = true;
                        break;
                    }
                }
                if (isRead) {
                    holder.setTextColor(R.id.tv_look_detail, Color.rgb(255, 146, 19));
                } else {
                    holder.setTextColor(R.id.tv_look_detail, Color.rgb(0, 202, 227));
                }
            } else {
                holder.setTextColor(R.id.tv_look_detail, Color.rgb(0, 202, 227));
            }
        }


        ImageView iv_fire = holder.getView(R.id.iv_fire);
        // The constant sits on the left, so a null dealType just skips both branches. For any
        // other value, the image view is not loaded here.
        if ("FIRE".equals(dealType)) {
            Glide.with(mContext).load(R.mipmap.icon_jq_hj).into(iv_fire);
        } else if ("FAULT".equals(dealType)) {
            Glide.with(mContext).load(R.mipmap.icon_jq_gz).into(iv_fire);
        }

        TextView tv_level = holder.getView(R.id.tv_level);
        // Unknown codes, and a null level, fall through to the empty label, so a recycled row does
        // not keep the previous item's text.
        if ("3".equals(info.getFireLevle())) {
            tv_level.setText("特级防火单位");
        } else if ("178".equals(info.getFireLevle())) {
            tv_level.setText("一级防火单位");
        } else if ("179".equals(info.getFireLevle())) {
            tv_level.setText("二级防火单位");
        } else if ("180".equals(info.getFireLevle())) {
            tv_level.setText("三级防火单位");
        } else {
            tv_level.setText("");
        }


    }
}
