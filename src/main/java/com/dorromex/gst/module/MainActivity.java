/*
 * Demo menu screen. Five buttons share one click handler, which opens Demo5Activity for btn5;
 * clicks on btn1 to btn4 match no case and do nothing.
 */
package com.dorromex.gst.module;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.SimpleActivity;
import com.dorromex.gst.module.demo5.Demo5Activity;

public class MainActivity extends SimpleActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEventAndData() {
        commonTheme();
    }

    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn5:
                startActivity(new Intent(this, Demo5Activity.class));
                break;
        }
    }
}
