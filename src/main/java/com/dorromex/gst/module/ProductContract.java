/*
 * Links a presenter that loads one page of products, given a page number and page size, to a view
 * that gets a success flag and the resulting product list.
 */
package com.dorromex.gst.module;

import com.dorromex.gst.common.mvp.BaseView;
import com.dorromex.gst.model.ProductItemInfo;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import java.util.List;

public interface ProductContract {

    interface Presenter extends EasyBasePresenter<View> {
        void getData(int page_num, int page_size);
    }

    interface View extends BaseView {
        void callback(boolean success, List<ProductItemInfo> mProducts);
    }

}
