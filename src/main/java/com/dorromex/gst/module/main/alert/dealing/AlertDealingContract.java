/*
 * Defines the view and presenter pair for the dealing alert page: the presenter loads one page of
 * alerts, and the view receives the outcome.
 */
package com.dorromex.gst.module.main.alert.dealing;

import com.dorromex.gst.common.mvp.BaseView;
import com.dorromex.gst.model.main.alert.AlertInfo;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import java.util.List;

public interface AlertDealingContract {
    interface View extends BaseView {
        /**
         * Gets the success flag together with the alerts loaded for the page that was requested.
         */
        void callback(boolean success, List<AlertInfo> alertInfos);
    }

    interface Presenter extends EasyBasePresenter<View> {
        void getData(int pageIndex, int pageSize, String warnGuid, String operType);
    }

}
