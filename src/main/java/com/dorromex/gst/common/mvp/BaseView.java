/*
 * Screen callbacks for loading, messages, toasts and error state; CommonSubscriber calls them when
 * a request fails.
 */
package com.dorromex.gst.common.mvp;

import com.wjj.easy.easyandroid.mvp.EasyBaseView;

public interface BaseView extends EasyBaseView {

    void showLoading() ;

    void hiddenLoading() ;

    void showErrorMsg(String errorMsg) ;

    void toast(String text);

    /**
     * 页面状态为错误
     */
    void stateError();


}
