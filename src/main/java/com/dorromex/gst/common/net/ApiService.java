package com.dorromex.gst.common.net;

import com.google.gson.JsonObject;
import com.dorromex.gst.model.ProductItemInfo;
import com.dorromex.gst.model.http.base.BaseResponseInfo;
import com.dorromex.gst.model.staff.Session;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 描述：服务器访问地址
 */
public interface ApiService {

    /**
     * 登陆
     */
    @POST()
    Flowable<BaseResponseInfo<Session>> login(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取商品列表
     */
    @GET("api/index/goods.json")
    Flowable<BaseResponseInfo<List<ProductItemInfo>>> getProductList(@Query("page") int page, @Query("rows") int rows, @Query("type") String type);

    /**
     * 获取Map数据
     * */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getPlanMaps(@Url String url, @Body RequestBody requestBody);

    /**
     * 更新密码
     * */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> modifyPwd(@Url String url, @Body RequestBody requestBody);

    /**
     * 更新检测
     * */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> checkUpdate(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取视频列表
     * */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getVideos(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取应急通讯录
     * */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getContacts(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取应急人员列表
     * */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getPersons(@Url String url, @Body RequestBody requestBody);

    /** 启动应急响应 */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> launch(@Url String url, @Body RequestBody requestBody);

    /** 获取应急流程 */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getFlow(@Url String url, @Body RequestBody requestBody);

    /** 获取系统概况 */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getSystemOverview(@Url String url, @Body RequestBody requestBody);

    /** 获取视频流信息 */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getRealTimeMapInfo(@Url String url, @Body RequestBody requestBody);

    /** 获取未处理水质异常报警数 */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getAlertList(@Url String url, @Body RequestBody requestBody);

    /** 工单总览 start */

    /** 获取故障类型*/
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getFaultType(@Url String url, @Body RequestBody requestBody);

    /***
     * 上报工单
     */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> sendOrder(@Url String url, @Body RequestBody requestBody);

    /*
     * 上传图片
     */
    @FormUrlEncoded
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> uploadPhoto(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * 获取工单列表
     */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getMaintenanceList(@Url String url, @Body RequestBody requestBody);

    /** 工单总览 end */

    /** 巡检信息 start */
    /*
    * 获取巡检列表*/
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getInspectionList(@Url String url, @Body RequestBody requestBody);

    /*
     * 获取巡检项信息*/
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getInspectionItemList(@Url String url, @Body RequestBody requestBody);

    /*
     * 提交巡检项信息*/
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> inspectionSubmit(@Url String url, @Body RequestBody body);
    
    /*
    * 获取巡检区域列表*/
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getAreaList(@Url String url);

    /** 巡检信息 end */

    /** 首页数据参考接口 start */
    /*
    * 获取待办总数*/
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getMaintenceCount(@Url String url, @Body RequestBody requestBody);

    /*
     * 获取预警总数*/
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getMonitorCount(@Url String url, @Body RequestBody requestBody);

    /*
     * 获取正常总数*/
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getNormalCount(@Url String url, @Body RequestBody requestBody);

    /** 首页数据参考接口 end */
    /*
    * 获取二供水质自动化列表 */
    @POST()
    Flowable<BaseResponseInfo<JsonObject>> getWaterSystemList(@Url String url, @Body RequestBody requestBody);

    /*
     * 获取巡检列表
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getData(@Url String url, @Body RequestBody requestBody);
    /*
     * 获取巡检项
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getJQTypeList(@Url String url, @Body RequestBody requestBody);

    /*
     * 智慧监管
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getIntelligentList(@Url String url, @Body RequestBody requestBody);

    /*
     * 智慧监管-建议
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getAdviceData(@Url String url, @Body RequestBody requestBody);

    /*
     * 智慧监管-建议
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> comment(@Url String url, @Body RequestBody requestBody);

    /*
     * 智慧监管-建议
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getCommentDatas(@Url String url, @Body RequestBody requestBody);

    /*
     * 智慧监管-KPI
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getIntelligentKPI(@Url String url, @Body RequestBody requestBody);

    /*
     * 智慧监管-图表
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getChartData(@Url String url, @Body RequestBody requestBody);

    /*
     * 智慧监管-建议工单通知
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getNotificationList(@Url String url, @Body RequestBody requestBody);

    /*
     * 运维管理
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getNBIotList(@Url String url, @Body RequestBody requestBody);

    /*
     * 项目管理-项目列表
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getProjectList(@Url String url, @Body RequestBody requestBody);

    /*
     * 工单详情
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getMaintenanceDetail(@Url String url, @Body RequestBody requestBody);


    /*
     * 工单回复
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> replyOrder(@Url String url, @Body RequestBody requestBody);

    /*
     * 项目分类tab信息
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getProjectTabInfo(@Url String url, @Body RequestBody requestBody);

    /*
     * 音频列表
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getMusicFileList(@Url String url, @Query("page") int page, @Query("limit") int rows, @Query("musicName") String musicName);

    /*
     * 获取下载的音频链接
     */
    @POST
    Flowable<BaseResponseInfo<JsonObject>> getDownLoadMusicFile(@Url String url, @Body RequestBody requestBody);

}
