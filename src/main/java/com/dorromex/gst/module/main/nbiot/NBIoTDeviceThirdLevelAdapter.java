/*
 * Draws each NB device row in the list. convert fills the text fields and switches the expandable
 * detail area on the item's isExpand flag. It then sets the status icon and name colour from
 * getFirstDisplay: 0 for a fire alarm with a blinking icon, 1 for a fault, 2 for offline, and any
 * other value for normal with no icon. Because the views are recycled, every state-dependent
 * property is set on both sides of each branch.
 */
package com.dorromex.gst.module.main.nbiot;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorromex.gst.R;
import com.dorromex.gst.model.main.nbiot.NBIoTDeviceThirdLevelInfo;

import java.util.List;

public class NBIoTDeviceThirdLevelAdapter extends
    BaseQuickAdapter<NBIoTDeviceThirdLevelInfo, BaseViewHolder> {

  public NBIoTDeviceThirdLevelAdapter(int layoutResId) {
    super(layoutResId);
  }

  public NBIoTDeviceThirdLevelAdapter(@LayoutRes int layoutResId,
      @Nullable List<NBIoTDeviceThirdLevelInfo> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper,
      NBIoTDeviceThirdLevelInfo bean) {
    // The device name fills both the title and the first text field, and the last two fields are
    // blanked so recycled rows keep no old text.
    helper.setText(R.id.tv_name, bean.getDevName())
        .setText(R.id.tv_text1, bean.getDevName())
        .setText(R.id.tv_text2, bean.getDevDesc())
        .setText(R.id.tv_text3, bean.getDevTypeName())
        .setText(R.id.tv_text4, bean.getState())
        .setText(R.id.tv_text5, "")
        .setText(R.id.tv_text6, "");
    LinearLayout line_content = helper.getView(R.id.line_content);
    ImageView iv_tips_flag = helper.getView(R.id.iv_tips_flag);
    ImageView iv_right = helper.getView(R.id.iv_right);
    TextView tv_extend_tips = helper.getView(R.id.tv_extend_tips);
    TextView tvName = helper.getView(R.id.tv_name);
    // Expanded rows show the detail block with a down arrow and the "collapse" label. Collapsed
    // rows hide it and show a right arrow with the "expand" label.
    if (bean.isExpand()) {
      line_content.setVisibility(View.VISIBLE);
      iv_right.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.action_down));
      tv_extend_tips.setText("折叠");
    } else {
      line_content.setVisibility(View.GONE);
      iv_right.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.right_action));
      tv_extend_tips.setText("展开");
    }
    // A recycled view may still carry the blinking animation from an earlier fire-alarm row, so it
    // is removed before the status branch runs.
    iv_tips_flag.clearAnimation();
    if (bean.getFirstDisplay() == 0) {//火警
      tvName.setTextColor(ContextCompat.getColor(mContext, R.color.appRedColor));
      iv_tips_flag.setVisibility(View.VISIBLE);
      iv_tips_flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_hjbj));
      //闪烁
      Animation animation = new AlphaAnimation(0, 1);
      animation.setDuration(400);
      animation.setRepeatCount(Animation.INFINITE);
      animation.setRepeatMode(Animation.RESTART);
      iv_tips_flag.setAnimation(animation);
      animation.start();
    } else if (bean.getFirstDisplay() == 1) {//故障
      tvName.setTextColor(ContextCompat.getColor(mContext, R.color.appYellowColor));
      iv_tips_flag.setVisibility(View.VISIBLE);
      iv_tips_flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_gzbj));
    } else if (bean.getFirstDisplay() == 2) {//离线
      tvName.setTextColor(ContextCompat.getColor(mContext, R.color.appLeftTextColor));
      iv_tips_flag.setVisibility(View.VISIBLE);
      iv_tips_flag.setImageDrawable(ContextCompat.getDrawable(mContext, R.mipmap.icon_lixian));
    } else {
      // INVISIBLE rather than GONE keeps the icon's space, so the name text does not move between
      // states.
      iv_tips_flag.setVisibility(View.INVISIBLE);
      tvName.setTextColor(ContextCompat.getColor(mContext, R.color.appRightTextColor));
    }
  }
}
