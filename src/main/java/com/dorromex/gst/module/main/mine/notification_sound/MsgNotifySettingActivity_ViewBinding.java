/*
 * Connects each @BindView field of MsgNotifySettingActivity to its view in the inflated layout and
 * clears those fields again on unbind, following ButterKnife's Unbinder contract.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorromex.gst.R;

public class MsgNotifySettingActivity_ViewBinding implements Unbinder {
  private MsgNotifySettingActivity target;

  @UiThread
  public MsgNotifySettingActivity_ViewBinding(MsgNotifySettingActivity target) {
    // Uses the activity's decor view as the root, so the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNotifySettingActivity_ViewBinding(MsgNotifySettingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a layout change that breaks a binding fails at bind
    // time rather than later.
    target.tvSoundName = Utils.findRequiredViewAsType(source, R.id.tvSoundName, "field 'tvSoundName'", TextView.class);
    target.rl_sound = Utils.findRequiredViewAsType(source, R.id.rl_sound, "field 'rl_sound'", RelativeLayout.class);
    target.switch_vibrate = Utils.findRequiredViewAsType(source, R.id.switch_vibrate, "field 'switch_vibrate'", Switch.class);
    target.switch_errors_tips = Utils.findRequiredViewAsType(source, R.id.switch_errors_tips, "field 'switch_errors_tips'", Switch.class);
    target.switch_loop_voice = Utils.findRequiredViewAsType(source, R.id.switch_loop_voice, "field 'switch_loop_voice'", Switch.class);
    target.realplay_voice_rl = Utils.findRequiredViewAsType(source, R.id.realplay_voice_rl, "field 'realplay_voice_rl'", RelativeLayout.class);
    target.openmessage = Utils.findRequiredViewAsType(source, R.id.openmessage, "field 'openmessage'", RelativeLayout.class);
    target.alarm_voice_download = Utils.findRequiredViewAsType(source, R.id.alarm_voice_download, "field 'alarm_voice_download'", RelativeLayout.class);
    // The view with id "spinner" goes into the field sp, which is why the description names 'sp'.
    target.sp = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'sp'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNotifySettingActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the views after unbind.
    target.tvSoundName = null;
    target.rl_sound = null;
    target.switch_vibrate = null;
    target.switch_errors_tips = null;
    target.switch_loop_voice = null;
    target.realplay_voice_rl = null;
    target.openmessage = null;
    target.alarm_voice_download = null;
    target.sp = null;
  }
}
