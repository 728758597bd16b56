/*
 * Fragment base that injects and attaches its presenter in onCreate, before any view exists,
 * inflates and binds its layout in onCreateView, and calls initEventAndData in onActivityCreated
 * once both the view and the host activity exist. Because onCreateView can run several times while
 * one fragment instance lives, each run rebinds the views and replaces the loading dialog;
 * onDestroy dismisses the dialog and releases the last binding. Title, toast and navigation
 * helpers mirror SimpleActivity but work through the host activity.
 */
package com.dorromex.gst.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorromex.gst.AppApplication;
import com.dorromex.gst.R;
import com.dorromex.gst.common.di.DaggerFragmentCommonComponent;
import com.dorromex.gst.common.di.FragmentCommonComponent;
import com.dorromex.gst.common.mvp.BaseView;
import com.dorromex.gst.widget.dialog.DialogLoading;
import com.wjj.easy.easyandroid.mvp.di.modules.FragmentModule;
import com.wjj.easy.easyandroid.ui.EasyFragment;

/**
 * 无Presenter的Fragment基类：加载布局、绑定控件、标题(tv_title)、加载框和页面跳转
 */
public abstract class SimpleFragment extends EasyFragment implements BaseView {

    protected DialogLoading loading;
    private View mRootView;
    private Unbinder mUnBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs once per fragment instance rather than once per view, so a presenter attached here
        // has no views to use until initEventAndData.
        initInject();
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentView(), container, false);
        // A fragment coming back from the back stack gets a new view, so the binding to the old
        // view is released before rebinding.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        mUnBinder = ButterKnife.bind(this, mRootView);
        // A new dialog for each created view, tied to the current host activity.
        loading = new DialogLoading(getActivity());
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after each onCreateView, when getActivity() is non-null and the bound views are
        // ready.
        initEventAndData();
    }

    @Override
    public void onDestroy() {
        hiddenLoading();
        super.onDestroy();
        // Null-checked because onCreateView may never have run, as for a fragment destroyed
        // without a view.
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }

    /**
     * 需要注入的页面重写：getFragmentComponent().inject(this)
     */
    public void initInject() {
    }

    protected void initPresenter() {
    }

    protected abstract int getContentView();

    protected abstract void initEventAndData();

    /**
     * getActivity() must be non-null, so call this only while the fragment is attached; each call
     * builds a new component.
     */
    public FragmentCommonComponent getFragmentComponent() {
        return DaggerFragmentCommonComponent.builder()
                .appCommonComponent(((AppApplication) getActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    public void setTitle(String title) {
        // mRootView is null before onCreateView, so a title set earlier is ignored.
        TextView tvTitle = mRootView == null ? null : (TextView) mRootView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void showLoading() {
        // isAdded keeps a detached fragment from showing a dialog for an activity it no longer
        // belongs to.
        if (loading != null && !loading.isShowing() && isAdded()) {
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
        toast(errorMsg);
    }

    @Override
    public void toast(String text) {
        // A detached fragment has no activity, so the toast is skipped rather than built on a null
        // context.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
        }
    }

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
        // The host activity is the intent's context, and the fragment's own startActivity launches
        // it so results return to this fragment.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }
}
