/*
 * Posts the request body that MaintenanceActivity built to the maintenance-page endpoint. It logs
 * each reply that gets through and passes it to the view's callback. Paging state lives in the
 * activity; errors are left to CommonSubscriber, which is built with the same view.
 */
package com.dorromex.gst.module.main.maintenance;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class MaintenancePresenter extends BasePresenter<MaintenanceContract.View>
    implements MaintenanceContract.Presenter {
  @Inject ApiService apiService;

  @Inject
  public MaintenancePresenter() {
  }

  @Override
  public void getData(RequestBody parameters) {
    // The full URL is the service base joined with the maintenance page path from Constants.
    String url = Constants.APP_SERVICE + Constants.URL_MAINTENANCE_PAGE;
    addSubscribe(apiService.getMaintenanceList(url,parameters)
                           .compose(RxUtil.rxSchedulerHelper())
                           .compose(RxUtil.handleResult())
                           .doOnNext(new Consumer<JsonObject>() {
      @Override public void accept(JsonObject jsonObject) throws Exception {
        LogUtils.d(jsonObject.toString());
      }
    })
                           .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                             @Override
                             public void onNext(JsonObject jsonObject) {
                               // The flag is always true here, and the activity's callback reads
                               // only the JSON.
                               getView().callback(true,jsonObject);
                             }
                           }));
  }
}
