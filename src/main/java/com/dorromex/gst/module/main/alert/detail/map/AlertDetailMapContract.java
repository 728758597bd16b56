/*
 * Pairs the alert map page's presenter, which loads data from a request body, with a view that
 * receives the result and a refresh flag.
 */
package com.dorromex.gst.module.main.alert.detail.map;

import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface AlertDetailMapContract {

    interface View extends BaseView {

        void callback(boolean isRefresh, Object body);
    }

    interface Presenter extends EasyBasePresenter<AlertDetailMapContract.View> {

        void getData(RequestBody body);
    }

}
