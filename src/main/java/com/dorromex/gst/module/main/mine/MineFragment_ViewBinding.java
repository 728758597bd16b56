/*
 * Binds the fragment's sixteen view fields from a given source view, checking each id's type, and
 * sets them back to null on unbind. There is only the two-argument constructor, so the caller has
 * to supply the inflated root view to search.
 */
package com.dorromex.gst.module.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

/**
 * 我的
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; that null value is what makes a second unbind throw.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Each lookup fails on a missing id or a wrong view type and names the quoted field in the
    // error, so a layout that lacks any of these sixteen ids fails binding for the whole fragment.
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'iv_setting'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.commonQuestionLine = Utils.findRequiredViewAsType(source, R.id.commonQuestionLine, "field 'commonQuestionLine'", LinearLayout.class);
    target.messageCenterLine = Utils.findRequiredViewAsType(source, R.id.messageCenterLine, "field 'messageCenterLine'", LinearLayout.class);
    target.accountManagerLine = Utils.findRequiredViewAsType(source, R.id.accountManagerLine, "field 'accountManagerLine'", LinearLayout.class);
    target.msgNotifySettingLine = Utils.findRequiredViewAsType(source, R.id.msgNotifySettingLine, "field 'msgNotifySettingLine'", LinearLayout.class);
    target.msgNotify = Utils.findRequiredViewAsType(source, R.id.msgNotify, "field 'msgNotify'", LinearLayout.class);
    target.opinionLine = Utils.findRequiredViewAsType(source, R.id.opinionLine, "field 'opinionLine'", LinearLayout.class);
    target.aboutUsLine = Utils.findRequiredViewAsType(source, R.id.aboutUsLine, "field 'aboutUsLine'", LinearLayout.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exitBtn, "field 'exitBtn'", Button.class);
    target.littleDot = Utils.findRequiredViewAsType(source, R.id.littleDot, "field 'littleDot'", ImageView.class);
    target.tv_yycs = Utils.findRequiredViewAsType(source, R.id.tv_yycs, "field 'tv_yycs'", LinearLayout.class);
    // img_yybbjq is bound after the other rows, but the order has no effect because each lookup
    // stands alone.
    target.img_yybbjq = Utils.findRequiredViewAsType(source, R.id.img_yybbjq, "field 'img_yybbjq'", ImageView.class);
    target.conlManufacturer = Utils.findRequiredViewAsType(source, R.id.conlManufacturer, "field 'conlManufacturer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to its views, so code that runs after
    // unbind and touches them sees null.
    target.mCollapsingToolbarLayout = null;
    target.appBar = null;
    target.iv_setting = null;
    target.tvUserName = null;
    target.commonQuestionLine = null;
    target.messageCenterLine = null;
    target.accountManagerLine = null;
    target.msgNotifySettingLine = null;
    target.msgNotify = null;
    target.opinionLine = null;
    target.aboutUsLine = null;
    target.exitBtn = null;
    target.littleDot = null;
    target.tv_yycs = null;
    target.img_yybbjq = null;
    target.conlManufacturer = null;
  }
}
