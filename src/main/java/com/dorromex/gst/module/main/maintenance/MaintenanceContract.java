/*
 * Pairs a view that receives a success flag with the JSON reply, and a presenter that starts the
 * list fetch from a request body that is already built.
 */
package com.dorromex.gst.module.main.maintenance;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import okhttp3.RequestBody;

public interface MaintenanceContract {
  interface View extends BaseView {
    void callback(boolean state, JsonObject jsonObject);
  }
  interface Presenter extends EasyBasePresenter<View> {
    void getData(RequestBody parameters);
  }
}
