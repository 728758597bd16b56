/*
 * Startup screen that asks for storage read and write permissions as soon as it initialises. If
 * both are granted it runs UpdateHelper's update check; when that check reports no update info,
 * the screen opens LoginActivity, passing on any push target-type extra, and closes itself. The
 * update dialog's negative button also closes this screen, while refused permissions show a toast
 * and leave it open. A presenter request path, checkUpdate with its callback, shows and hides a
 * loading indicator around the update endpoint call.
 */
package com.dorromex.gst.module;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.R;
import com.dorromex.gst.common.ui.BaseActivity;
import com.dorromex.gst.manager.UpdateHelper;
import com.dorromex.gst.module.login.LoginActivity;
import com.dorromex.gst.receiver.MyJPushReceiverHelper;
import com.dorromex.gst.utils.ParamHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class LaunchActivity extends BaseActivity<LaunchPresenter> implements LaunchContract.View {

    private static final String TAG = "LaunchActivity";

    @Override public void commonTheme() {

    }

    /**
     * The update check below reads getPresenter().apiService, which is set through dependency
     * injection, so this injection must have happened before that read.
     */
    @Override public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override protected int getContentView() {
        return R.layout.activity_launch;
    }

    @Override protected void initEventAndData() {
        requestPermision();
    }

    /**
     * When RxPermissions is given several permissions, it emits one Boolean that is true only if
     * all of them are granted. On false, the code only shows a toast, so the user stays on this
     * screen.
     */
    private void requestPermision() {
        new RxPermissions(this).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,//读取本地文件权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE//写入SD卡权限
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                LogUtils.w("{accept}granted=" + granted);
                if (granted) {

                    // In the listeners passed here, the positive button does nothing, the negative
                    // button finishes the activity, and the no-update callback is the one path to
                    // login.
                    UpdateHelper.getInstance().CheckForUpdate(LaunchActivity.this, getPresenter().apiService, new UpdateHelper.OnDialogClickListener() {
                        @Override
                        public void onPositiveButtonClick(DialogInterface dialogInterface, int i) {

                        }

                        @Override
                        public void onNegativeButtonClick(DialogInterface dialogInterface, int i) {
                            LaunchActivity.this.finish();
                        }
                    }, new UpdateHelper.OnNoUpdateInfoCallBack() {
                        @Override public void noUpdateInfo() {
                            goLogin();
                        }
                    }, false);
                } else {
                    Toast.makeText(LaunchActivity.this, "应用更新需要获取文件权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Shows the loading indicator, then sends a JSON body whose userName is an empty string
     * through the presenter to the update endpoint. callback hides the indicator when a reply
     * arrives.
     */
    private void checkUpdate() {
        showLoading();


        Map<String, Object> map = new HashMap<>();
        map.put("userName", "");
        RequestBody body = ParamHelper.buildJSONParam(map);
        getPresenter().getData(body);
    }

    @Override
    public void callback(JsonObject object) {
        hiddenLoading();
    }

    private void goLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The extra is copied only when the launching intent carries it, so LoginActivity gets no
        // extra at all rather than a null one.
        if (getIntent().getStringExtra(MyJPushReceiverHelper.TARGETTYPE) != null) {
            intent.putExtra(MyJPushReceiverHelper.TARGETTYPE, getIntent().getStringExtra(MyJPushReceiverHelper.TARGETTYPE));
        }
        startActivity(intent);
        // Finishing takes the launch screen off the back stack, so pressing Back from login does
        // not return here.
        finish();
    }

}
