/*
 * Displays the user agreement by putting the user_agreement_content string resource into
 * tv_content of the shared agreement layout, under a fixed title.
 */
package com.dorromex.gst.module.main.mine.about_us;

import android.widget.TextView;

import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;

/**
 * 用户协议
 */
public class UserAgreementActivity extends SimpleActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initEventAndData() {
        setTitle("用户协议");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.user_agreement_content);
    }
}
