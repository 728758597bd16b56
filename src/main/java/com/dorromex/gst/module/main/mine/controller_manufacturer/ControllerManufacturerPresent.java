/*
 * Carries out the five requests of ControllerManufacturerContract.Presenter, each through the same
 * ApiService.getWaterSystemList call with a different Constants path appended to
 * Constants.APP_SERVICE. Every chain runs the shared RxUtil transformers, logs the resulting
 * JsonObject and hands it to one View callback, and the subscription is registered with
 * addSubscribe from BasePresenter. apiService must be set before any method runs; the Factory
 * ensures this by injecting right after construction.
 */
package com.dorromex.gst.module.main.mine.controller_manufacturer;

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
 * ControllerManufacturer的业务逻辑层
 */
public class ControllerManufacturerPresent extends BasePresenter<ControllerManufacturerContract.View> implements ControllerManufacturerContract.Presenter {

  /**
   * Set by ControllerManufacturerPresent_MembersInjector, and left package-private so that
   * injector can assign it directly.
   */
  @Inject
  ApiService apiService;

  /**
   * Empty so Dagger can construct the presenter; apiService is filled in only after this returns.
   */
  @Inject
  public ControllerManufacturerPresent() {
  }

  @Override
  public void getListData(RequestBody body) {

    // The path chooses the endpoint: URL_MODEL_LIST, whose result goes to listCallback. Both
    // compose steps run before doOnNext, so only what they emit is logged and delivered.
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
            // isLastPage is always true here and in every other callback of this class, whatever
            // the response holds. getView() is read again when the item arrives rather than reused
            // from subscribe time.
            ControllerManufacturerPresent.this.getView().listCallback(true, info);
          }
        }));
  }
  @Override
  public void getListDatam(RequestBody body) {

    // Same chain as getListData, but with URL_MANUFACTUR_LIST, reporting through listCallbackm.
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
            ControllerManufacturerPresent.this.getView().listCallbackm(true, info);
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
            ControllerManufacturerPresent.this.getView().kpiCallback(info, devId);
          }
        }));
  }

  @Override
  public void increasemodel(RequestBody body) {
    // Uses URL_INCREAS_MODEL and reports through IncreaseCallback.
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
            ControllerManufacturerPresent.this.getView().IncreaseCallback(true, info);
          }
        }));
  }

  @Override
  public void deletemodel(RequestBody body) {
    // Uses URL_DELETE_MODEL and reports through DeleteCallback.
    addSubscribe(apiService.getWaterSystemList(Constants.APP_SERVICE + Constants.URL_DELETE_MODEL, body)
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
            ControllerManufacturerPresent.this.getView().DeleteCallback(true, info);
          }
        }));
  }

}
