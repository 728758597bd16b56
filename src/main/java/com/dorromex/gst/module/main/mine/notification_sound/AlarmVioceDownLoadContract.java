/*
 * Defines the contract between the alarm sound screen and its presenter. The presenter loads a
 * page of sound entries or the data of one sound file, and reports each result back through the
 * matching view callback.
 */
package com.dorromex.gst.module.main.mine.notification_sound;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

public interface AlarmVioceDownLoadContract {
    interface View extends BaseView{
        void callback(boolean isSuccess , JsonObject object);
        void downLoadMusicFileCallBack(boolean isSuccess , JsonObject object);
    }
    interface Presenter extends EasyBasePresenter<AlarmVioceDownLoadContract.View>{
        void getData(int pageNum,int pageSize,String musicName);
        void getDownLoadMusicFile(String musicName);
    }
}
