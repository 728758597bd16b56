/*
 * Runs the four requests of ModelIncreasContract.Presenter with the same pattern as
 * ControllerManufacturerPresent. Each method makes one ApiService.getWaterSystemList call with its
 * own Constants path, passes the result through the RxUtil transformers, logs it and hands it to a
 * single View callback. Subscriptions go through addSubscribe from BasePresenter. apiService is
 * filled by ModelIcreasPresent_MembersInjector after construction, and every method depends on it.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer.ModelIncrease;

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

/**
 * ModelIncreas的业务逻辑层
 */
public class ModelIcreasPresent extends BasePresenter<ModelIncreasContract.View> implements ModelIncreasContract.Presenter {

  /**
   * Package-private so the members injector in this package can assign it.
   */
  @Inject
  ApiService apiService;

  @Inject
  public ModelIcreasPresent() {
  }

  @Override
  public void getListData(RequestBody body) {

    // URL_MODEL_LIST feeds listCallback. The compose steps come before doOnNext, so the log shows
    // their output rather than the raw response.
    addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_MODEL_LIST, body)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .doOnNext(new Consumer<JsonObject>() {
          @Override
          public void accept(JsonObject object) throws Exception {
            LogUtils.d(object.toString());
          }
        })
        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
          @Override
          public void onNext(JsonObject info) {
            // isLastPage is passed as true regardless of the response, as in every callback of
            // this class.
            ModelIcreasPresent.this.getView().listCallback(true, info);
          }
        }));
  }
  @Override
  public void getListDatam(RequestBody body) {

    // URL_MANUFACTUR_LIST feeds listCallbackm.
    addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_MANUFACTUR_LIST, body)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .doOnNext(new Consumer<JsonObject>() {
          @Override
          public void accept(JsonObject object) throws Exception {
            LogUtils.d(object.toString());
          }
        })
        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
          @Override
          public void onNext(JsonObject info) {
            ModelIcreasPresent.this.getView().listCallbackm(true, info);
          }
        }));
  }

  @Override
  public void getKpiData(RequestBody body, final String devId) {
    addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_KPIINFO4WATER, body)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .doOnNext(new Consumer<JsonObject>() {
          @Override
          public void accept(JsonObject object) throws Exception {
            LogUtils.d(object.toString());
          }
        })
        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
          @Override
          public void onNext(JsonObject info) {
            ModelIcreasPresent.this.getView().kpiCallback(info, devId);
          }
        }));
  }

  @Override
  public void increasemodel(RequestBody body) {
    // URL_INCREAS_MODEL feeds IncreaseCallback.
    addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_INCREAS_MODEL, body)
        .compose(RxUtil.rxSchedulerHelper())
        .compose(RxUtil.handleResult())
        .doOnNext(new Consumer<JsonObject>() {
          @Override
          public void accept(JsonObject object) throws Exception {
            LogUtils.d(object.toString());
          }
        })
        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
          @Override
          public void onNext(JsonObject info) {
            ModelIcreasPresent.this.getView().IncreaseCallback(true, info);
          }
        }));
  }


}
