/*
 * Defines the calls between the reply screen and its presenter. The presenter uploads photos and
 * submits the reply. The view gets one callback per uploaded photo, one when all uploads end and
 * one with the submit result.
 */
package com.dorromex.gst.module.main.maintenance.reply;

import com.google.gson.JsonObject;
import com.dorromex.gst.common.mvp.BaseView;
import com.wjj.easy.easyandroid.mvp.EasyBasePresenter;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public interface MaintenanceReplyContract {

	interface View extends BaseView{
		void uploadCallback(boolean success, JsonObject bean);

		void uploadFinishCallback();//上传照片完成回调

		void callback(boolean success, JsonObject bean);
	}

	interface Presenter extends EasyBasePresenter<View> {

		/**
		 * 上传图片
		 * @param paramsList
		 */
		void uploadPhoto(List<Map<String, Object>> paramsList);

		/**
		 * 回单提交
		 */
		void submitData(RequestBody body);
	}
}
