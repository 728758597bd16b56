/*
 * Activity base whose onCreate applies the status-bar theme, sets the subclass layout, binds views
 * with ButterKnife, creates the loading dialog, registers the page with AppManager and wires the
 * back button, then calls the initInject, initPresenter and initEventAndData hooks in that order.
 * onDestroy reverses this: it dismisses the loading dialog, removes the page from AppManager and
 * unbinds the views last. Titles, toasts and navigation helpers are shared by every page, and
 * getActivityComponent builds a Dagger component from the application's component.
 */
package com.dorromex.gst.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.di.ActivityCommonComponent;
import com.dorromex.gst.common.di.DaggerActivityCommonComponent;
import com.dorromex.gst.common.mvp.BaseView;
import com.dorromex.gst.manager.AppManager;
import com.dorromex.gst.utils.StatusBarUtils;
import com.dorromex.gst.web.util.NetworkUtil;
import com.dorromex.gst.widget.dialog.DialogLoading;
import com.wjj.easy.easyandroid.mvp.di.modules.ActivityModule;

/**
 * 无Presenter的Activity基类：加载布局、绑定控件、标题栏(iv_back返回、tv_title标题)、加载框和页面跳转
 */
public abstract class SimpleActivity extends AppCompatActivity implements BaseView {

    protected DialogLoading loading;
    private Unbinder mUnBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme hook runs before the layout is set, so an override sees no views yet.
        commonTheme();
        setContentView(getContentView());
        // Binding looks views up in the content view, so it must follow setContentView.
        mUnBinder = ButterKnife.bind(this);
        loading = new DialogLoading(this);
        AppManager.getInstance().pushActivity(this);
        // Back-button wiring needs the layout. Injection comes before initPresenter, so a
        // BaseActivity presenter exists when it is attached, and initEventAndData runs last with
        // views, presenter and loading dialog all ready.
        initBackView();
        initInject();
        initPresenter();
        initEventAndData();
    }

    @Override
    protected void onDestroy() {
        // Dismissed while the activity's window still exists.
        hiddenLoading();
        AppManager.getInstance().popActivity(this);
        super.onDestroy();
        // Unbinding comes after super.onDestroy, so view fields stay set throughout subclass and
        // base teardown.
        mUnBinder.unbind();
    }

    /**
     * 状态栏样式，不需要的页面重写为空
     */
    public void commonTheme() {
        StatusBarUtils.commonTheme(this);
    }

    /**
     * 需要注入的页面重写：getActivityComponent().inject(this)
     */
    public void initInject() {
    }

    protected void initPresenter() {
    }

    protected abstract int getContentView();

    protected abstract void initEventAndData();

    /**
     * Each call builds a new component, so scoped objects are shared only through the same
     * returned instance; the application must be an AppApplication or the cast throws
     * ClassCastException.
     */
    public ActivityCommonComponent getActivityComponent() {
        return DaggerActivityCommonComponent.builder()
                .appCommonComponent(((AppApplication) getApplication()).getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    private void initBackView() {
        View back = findViewById(R.id.iv_back);
        // A layout without an iv_back view simply gets no back handler.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void hideBackView() {
        View back = findViewById(R.id.iv_back);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        // Sets the window title too, then copies the text into tv_title when the layout has one.
        super.setTitle(title);
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void showLoading() {
        // Skipped when the dialog is already showing, so repeated calls display one dialog, and
        // when the activity is finishing.
        if (loading != null && !loading.isShowing() && !isFinishing()) {
            loading.show();
        }
    }

    @Override
    public void hiddenLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        // Errors appear as short toasts, the same as toast and showTip.
        toast(errorMsg);
    }

    @Override
    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showTip(String text) {
        toast(text);
    }

    /**
     * Empty here, so an error state shows nothing unless a subclass overrides it.
     */
    @Override
    public void stateError() {
    }

    public void to(Class<? extends Activity> cls) {
        to(cls, null);
    }

    public void to(Class<? extends Activity> cls, Bundle bundle) {
        startActivity(buildIntent(cls, bundle));
    }

    public void toForResult(Class<? extends Activity> cls, int requestCode, Bundle bundle) {
        startActivityForResult(buildIntent(cls, bundle), requestCode);
    }

    private Intent buildIntent(Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle leaves the intent without extras, which to(cls) relies on.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }
}
