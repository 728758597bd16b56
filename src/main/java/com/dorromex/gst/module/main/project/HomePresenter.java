/*
 * Fetches the counts and chart data for a home screen from the server and passes each JSON result
 * to the attached view. Every public method follows the same chain: it posts the caller's request
 * body to a URL made of Constants.APP_SERVICE plus an endpoint path, passes the stream through
 * RxUtil's scheduler and result transformers, and registers the subscription with BasePresenter's
 * addSubscribe. The three count methods all report through topCountCallback. The three chart
 * methods post to the same report endpoint and differ only in which view callback gets the result.
 * apiService is set by injection after construction, so no method may run before injection has
 * finished.
 */
package com.dorromex.gst.module.main.project;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.utils.Constants;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Assigned by HomePresenter_MembersInjector after the no-argument constructor has run, so it
     * is null inside the constructor.
     */
    @Inject
    ApiService apiService;

    @Inject
    public HomePresenter() {
    }

    @Override
    public void getMaintenceCountData(RequestBody requestBody) {
        // Only onNext is overridden, so error handling is left to CommonSubscriber, which is given
        // the view.
        addSubscribe(apiService.getMaintenceCount(Constants.APP_SERVICE + Constants.URL_MAINTENANCE_HOME_COUNT, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The maintenance, monitor and ordinary counts all arrive here, so when
                        // several are requested the view gets them in the order the responses
                        // complete, and the callback itself does not say which request answered.
                        getView().topCountCallback(jsonObject);
                    }
                }));
    }

    @Override
    public void getMonitorCountData(RequestBody requestBody) {
        addSubscribe(apiService.getMonitorCount(Constants.APP_SERVICE + Constants.URL_MONITOR_CENTER_COUNT, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().topCountCallback(jsonObject);
                    }
                }));
    }

    @Override
    public void getNormalCountData(RequestBody requestBody) {
        addSubscribe(apiService.getNormalCount(Constants.APP_SERVICE + Constants.URL_ORDINARY_HOME_COUNT, requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().topCountCallback(jsonObject);
                    }
                }));
    }

    @Override
    public void getMonitorHJChartData(RequestBody requestBody) {
        // The HJ, GZ and SB chart methods use the same URL, so the request body the caller builds
        // is the only input that differs between them.
        addSubscribe(apiService.getChartData(Constants.APP_SERVICE+Constants.URL_MONITOR_CENTOR_REPORT,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()){
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        // The HJ result goes to its own view callback; the GZ and SB methods below
                        // differ only in this line.
                        getView().monitorHJChartCallBack(jsonObject);
                    }
                }));
    }

    @Override
    public void getMonitorGZChartData(RequestBody requestBody) {
        addSubscribe(apiService.getChartData(Constants.APP_SERVICE+Constants.URL_MONITOR_CENTOR_REPORT,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()){
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().monitorGZChartCallBack(jsonObject);
                    }
                }));
    }

    @Override
    public void getMonitorSBChartData(RequestBody requestBody) {
        addSubscribe(apiService.getChartData(Constants.APP_SERVICE+Constants.URL_MONITOR_CENTOR_REPORT,requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<JsonObject>(getView()){
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        getView().monitorSBChartCallBack(jsonObject);
                    }
                }));
    }


}
