/*
 * Posts the given request body to the layers-list endpoint and passes each JSON reply that gets
 * through to the view, with a true flag. Errors are left to CommonSubscriber, which is built with
 * the same view.
 */
package com.dorromex.gst.module.main.layeredgraph;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class LayeredGraphListPresenter extends BasePresenter<LayeredGraphListContract.View>
    implements LayeredGraphListContract.Presenter {

  @Inject ApiService apiService;

  @Inject
  public LayeredGraphListPresenter() {
  }

  @Override
  public void getData(RequestBody parameters) {
    // The full URL is the service base from Constants joined with the layers-list path.
    String url = Constants.APP_SERVICE + Constants.URL_QRYLAYERSLIST;
    // The subscription goes to the base presenter's addSubscribe. The scheduler transform is
    // applied before handleResult, so onNext sees only replies that handleResult lets through.
    addSubscribe(apiService.getData(url,parameters)
    .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult()).subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
          @Override
          public void onNext(JsonObject jsonObject) {
            getView().callback(true,jsonObject);
          }
        }));
  }
}
