/*
 * Displays the privacy policy by putting the privacy_policy_content string resource into
 * tv_content of the shared agreement layout, under a fixed title.
 */
package com.dorromex.gst.module.main.mine.about_us;

import android.widget.TextView;

import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;

/**
 * 隐私政策
 */
public class PrivacyPolicyActivity extends SimpleActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initEventAndData() {
        setTitle("隐私政策");
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.privacy_policy_content);
    }
}
