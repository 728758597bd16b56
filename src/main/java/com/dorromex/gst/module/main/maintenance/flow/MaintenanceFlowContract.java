/*
 * Pairs the two roles of the maintenance flow screen: the presenter's getData takes a ready
 * request body, and the answer comes back through the view's callback.
 */
package com.dorromex.gst.module.main.maintenance.flow;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

/**
 * 业务流程
 */
public interface MaintenanceFlowContract {

  interface View extends BaseView {

    void callback(boolean isSuccess, JsonObject data);
  }

  interface Presenter extends EasyBasePresenter<View> {

    void getData(RequestBody body);
  }

}
