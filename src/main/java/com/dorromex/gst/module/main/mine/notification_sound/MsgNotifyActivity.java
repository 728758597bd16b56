/*
 * Hosts the notification summary screen: during setup it sets the title and places a new
 * NotificationSummaryFragment into the layout's container.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.module.main.message.NotificationSummaryFragment;

public class MsgNotifyActivity extends SimpleActivity {

    private static final String TAG = "MsgNotifyActivity";

    @Override
    protected void initEventAndData() {
        setTitle("消息通知");
        NotificationSummaryFragment notificationSummaryFragment = new NotificationSummaryFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment the container already holds, so running this setup
        // again would not stack fragments.
        fragmentTransaction.replace(R.id.ll_fragment_container,notificationSummaryFragment);
        fragmentTransaction.commit();

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_msg_notify;
    }
}
