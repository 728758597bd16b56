/*
 * Shows the about page. It sets the title, fills the version line from the installed app's version
 * name with a V prefix, and opens the user agreement or privacy policy page when their rows are
 * tapped.
 */
package com.dorromex.gst.module.main.mine.about_us;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;

/**
 * 关于我们：版本号、用户协议、隐私政策
 */
public class AboutUsActivity extends SimpleActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEventAndData() {
        setTitle("关于我们");
        ((TextView) findViewById(R.id.tv_version)).setText("版本号：V" + AppUtils.getAppVersionName());
        // Both links lead to text pages that share one layout and differ only in title and string
        // resource.
        findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                to(UserAgreementActivity.class);
            }
        });
        findViewById(R.id.tv_privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                to(PrivacyPolicyActivity.class);
            }
        });
    }
}
