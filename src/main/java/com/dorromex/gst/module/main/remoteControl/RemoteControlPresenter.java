/*
 * Sends the remote-control screen's network requests and hands each decoded reply to the matching
 * RemoteControlContract.View callback. Every public method follows the same path: it joins
 * Constants.APP_SERVICE with one endpoint constant, posts the caller's body through
 * ApiService.getIntelligentList, applies RxUtil's scheduler and result transformers, logs the
 * JsonObject, and calls one view method. Each subscription is passed to addSubscribe from
 * BasePresenter, and each subscriber is a CommonSubscriber built with the current view. Failures
 * are left to CommonSubscriber, so the view callbacks here only ever receive true as their success
 * flag. The injected apiService must be set before any request method runs.
 */
package com.dorromex.gst.module.main.remoteControl;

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

public class RemoteControlPresenter extends BasePresenter<RemoteControlContract.View>
        implements RemoteControlContract.Presenter {

    /**
     * Set by RemoteControlPresenter_MembersInjector after construction. Every request method
     * dereferences it, so calling one on an instance made with plain new and never injected throws
     * a NullPointerException.
     */
    @Inject
    ApiService apiService;

    /**
     * Empty so that RemoteControlPresenter_Factory can build the instance before the members
     * injector fills in apiService.
     */
    @Inject
    public RemoteControlPresenter() {

    }


    /**
     * Posts bodyFormat to the URL_QRYDEVLIST endpoint and passes the reply to callback. getView()
     * is read twice: once when the subscriber is built, and again when the reply arrives.
     */
    @Override
    public void getData(RequestBody bodyFormat) {
        String url = Constants.APP_SERVICE + Constants.URL_QRYDEVLIST;
        addSubscribe(
                apiService.getIntelligentList(url, bodyFormat)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                LogUtils.d(jsonObject.toString());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject value) {
                                getView().callback(true, value);
                            }
                        })
        );
    }

    /**
     * Same request path as getData, sent to URL_CSZZ, with the reply delivered through
     * cszzCallBack.
     */
    @Override
    public void getCSZZData(RequestBody bodyFormat) {
        String url = Constants.APP_SERVICE + Constants.URL_CSZZ;
        addSubscribe(
                apiService.getIntelligentList(url, bodyFormat)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                LogUtils.d(jsonObject.toString());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject value) {
                                getView().cszzCallBack(true, value);
                            }
                        })
        );
    }

    /**
     * Same request path, sent to URL_KZQ, with the reply delivered through kzqcallback.
     */
    @Override
    public void getkzq(RequestBody bodyFormat) {
        String url = Constants.APP_SERVICE + Constants.URL_KZQ;
        addSubscribe(
                apiService.getIntelligentList(url, bodyFormat)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                LogUtils.d(jsonObject.toString());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject value) {
                                getView().kzqcallback(true, value);
                            }
                        })
        );
    }

    /**
     * Same request path, sent to URL_XF, with the reply delivered through xFCallBack.
     */
    @Override
    public void getXfData(RequestBody bodyFormat) {
        String url = Constants.APP_SERVICE + Constants.URL_XF;
        addSubscribe(
                apiService.getIntelligentList(url, bodyFormat)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject jsonObject) throws Exception {
                                LogUtils.d(jsonObject.toString());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject value) {
                                getView().xFCallBack(true, value);
                            }
                        })
        );
    }

    /**
     * Same request path, sent to URL_XY, with the reply delivered through versionCall.
     */
    @Override
    public void getVersion(RequestBody bodyFormat) {
        String url = Constants.APP_SERVICE + Constants.URL_XY;
        addSubscribe(
                apiService.getIntelligentList(url, bodyFormat)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject value) throws Exception {
                                LogUtils.d(value.toString());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject value) {
                                getView().versionCall(true, value);
                            }
                        })
        );
    }

    /**
     * Same request path, sent to URL_PASSWORDCHECK, with the reply delivered through
     * checkPasswordCall. Only successful replies reach the view from here.
     */
    @Override
    public void getCheckPassword(RequestBody bodyFormat) {
        String url = Constants.APP_SERVICE + Constants.URL_PASSWORDCHECK;
        addSubscribe(
                apiService.getIntelligentList(url, bodyFormat)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject value) throws Exception {
                                LogUtils.d(value.toString());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject value) {
                                getView().checkPasswordCall(true, value);
                            }
                        })
        );
    }

    /**
     * Same request path, sent to URL_SENDMSG, with the reply delivered through sendMsgCallBack.
     */
    @Override
    public void sendMsg(RequestBody bodyFormat) {
        String url = Constants.APP_SERVICE + Constants.URL_SENDMSG;
        addSubscribe(
                apiService.getIntelligentList(url, bodyFormat)
                        .compose(RxUtil.rxSchedulerHelper())
                        .compose(RxUtil.handleResult())
                        .doOnNext(new Consumer<JsonObject>() {
                            @Override
                            public void accept(JsonObject value) throws Exception {
                                LogUtils.d(value.toString());
                            }
                        })
                        .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                            @Override
                            public void onNext(JsonObject value) {
                                getView().sendMsgCallBack(true, value);
                            }
                        })
        );
    }
}
