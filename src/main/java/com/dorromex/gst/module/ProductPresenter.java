/*
 * Loads one page of products for a ProductContract.View and reports the outcome through the view's
 * callback. getData builds the request from the injected ApiService, applies the two RxUtil
 * transformers, and subscribes with a CommonSubscriber. On success that subscriber passes the list
 * to the view, and on error it passes failure and null.
 */
package com.dorromex.gst.module;

import com.dorromex.gst.common.mvp.BasePresenter;
import com.dorromex.gst.common.net.ApiService;
import com.dorromex.gst.common.rx.CommonSubscriber;
import com.dorromex.gst.common.rx.RxUtil;
import com.dorromex.gst.model.ProductItemInfo;

import java.util.List;

import javax.inject.Inject;

/**
 * 分页获取商品列表
 */
public class ProductPresenter extends BasePresenter<ProductContract.View> implements ProductContract.Presenter {

    /**
     * Set by field injection, so it is null until the injector has run. getData must not be called
     * before that.
     */
    @Inject
    ApiService apiService;

    @Inject
    public ProductPresenter() {
    }

    @Override
    public void getData(int page_num, int page_size) {
        // type 为空时不带该参数，取全部商品
        addSubscribe(apiService.getProductList(page_num, page_size, null)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<ProductItemInfo>>(getView()) {
                    @Override
                    public void onNext(List<ProductItemInfo> products) {
                        getView().callback(true, products);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then tells the view the load failed.
                        // The null check covers a view that was detached while the request was in
                        // flight.
                        super.onError(e);
                        if (getView() != null) {
                            getView().callback(false, null);
                        }
                    }
                }));
    }
}
