/*
 * Base Rx subscriber for requests tied to a BaseView: subclasses supply onNext, while onError
 * hides loading, turns the failure into a message on the view, restarts at the launch screen on
 * HTTP 401, and by default switches the view to its error state. onComplete does nothing. The
 * constructors only pick an optional fixed error message and whether the error state is shown.
 */
package com.dorromex.gst.common.rx;

import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.dorromex.gst.common.mvp.BaseView;
import com.dorromex.gst.manager.PreferenceManager;
import com.dorromex.gst.model.http.exception.ApiException;
import com.dorromex.gst.module.login.LoginActivity;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;

import retrofit2.HttpException;

/**
 * RxSubscriber基类，处理一些错误信息统一提示
 * @param <T>
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private BaseView mView;
    private String mErrorMsg;
    /**
     * Defaults to true; only the two constructors taking a boolean can turn it off.
     */
    private boolean isShowErrorState = true;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    protected CommonSubscriber(BaseView view, String errorMsg) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
    }

    protected CommonSubscriber(BaseView view, String errorMsg, boolean isShowErrorState) {
        this.mView = view;
        this.mErrorMsg = errorMsg;
        this.isShowErrorState = isShowErrorState;
    }

    protected CommonSubscriber(BaseView view, boolean isShowErrorState) {
        this.mView = view;
        this.isShowErrorState = isShowErrorState;
    }

    @Override
    public void onError(Throwable e) {

        // With no view the error is dropped silently.
        if(mView == null){
            return;
        }

        mView.hiddenLoading();

        // A fixed message given at construction overrides every type-specific branch, including
        // the 401 check, so no re-login happens then.
        if (mErrorMsg != null && !TextUtils.isEmpty(mErrorMsg)) {
            mView.showErrorMsg(mErrorMsg);
        } else if (e instanceof ApiException) {
            mView.showErrorMsg(e.getMessage());
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            if(httpException.code() == 401){
                //需要重新登录
                goLogin();
            } else {
                // This preference, off by default, decides whether the status code is shown; for
                // example 500 gives 远程服务器无响应：500 instead of 服务异常.
                boolean isTips = PreferenceManager.getInstance().getBoolean(PreferenceManager.SHARED_KEY_IS_OPEN_HTTP_CODE_TIPS, false);
                if (isTips) {
                    mView.showErrorMsg("远程服务器无响应：" + httpException.code());
                } else {
                    mView.showErrorMsg("服务异常");
                }
                LogUtils.d(e.toString());
            }
        } else if (e instanceof ConnectException) {
            mView.showErrorMsg("网络连接异常");
        } else {
            mView.showErrorMsg("远程服务器无响应");
            LogUtils.d(e.toString());
        }

        // Runs after every branch, the 401 redirect included.
        if(isShowErrorState){
            mView.stateError();
        }

    }

    /**
     * 登录失效，退出到登录页
     */
    private void goLogin() {

        //取消自动登录
        PreferenceManager.getInstance().setIsAutoLogin(false);

        //跳转到登录页
        if (!(ActivityUtils.getTopActivity() instanceof LoginActivity)) {
            // Relaunching the app's launch intent with NEW_TASK and CLEAR_TASK drops the whole
            // back stack; skipped when the login screen is already on top.
            Intent intent =
                    ActivityUtils.getTopActivity().getPackageManager().getLaunchIntentForPackage(Utils.getApp().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityUtils.getTopActivity().startActivity(intent);
        }
    }

    @Override
    public void onComplete() {

    }
}
