/*
 * Holds the server root addresses and every endpoint path the app appends to them, plus training
 * type codes, local storage paths and the notification vibration pattern. The three root addresses
 * are mutable statics that loadServiceAddress overwrites from the IP and port saved in
 * preferences. Request code joins a root and a path at call time, for example APP_SERVICE plus
 * URL_MODIFY_PWD. The paths have no leading slash because each built root ends with one.
 */
package com.dorromex.gst.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.dorromex.gst.manager.PreferenceManager;

/**
 * 常量：服务器地址、接口路径、文件目录等
 */
public class Constants {

    /* 服务器根地址，形如 http://ip:port/ ；云端用户由登录页写入固定地址，普通用户由登录页的IP端口设置写入 */
    // 业务接口服务(shared_key_trans_ip + shared_key_trans_port)
    public static String APP_SERVICE = "";
    // 直连服务：图片、上传、离线包(shared_key_immediate_ip + shared_key_immediate_port)
    public static String APP_NO_TRANS_SERVICE = "";
    // 巡检H5服务(shared_key_xunjian_ip + shared_key_xunjian_port)
    public static String XUNJIAN_HOST = "";

    /**
     * 按登录页保存的IP和端口恢复服务器根地址，未保存的保持不变
     */
    public static void loadServiceAddress() {
        // Each root is rebuilt from its own ip and port pair. A pair with either value missing
        // yields null and leaves that root as it was, so a partly saved setting never blanks an
        // address already set.
        PreferenceManager pm = PreferenceManager.getInstance();
        String appService = buildServiceUrl(pm.getString("shared_key_trans_ip", ""), pm.getString("shared_key_trans_port", ""));
        String noTransService = buildServiceUrl(pm.getString("shared_key_immediate_ip", ""), pm.getString("shared_key_immediate_port", ""));
        String xunjianHost = buildServiceUrl(pm.getString("shared_key_xunjian_ip", ""), pm.getString("shared_key_xunjian_port", ""));
        // The three assignments are independent. For example, a saved business ip and port with no
        // saved direct-service port updates APP_SERVICE only.
        if (appService != null) APP_SERVICE = appService;
        if (noTransService != null) APP_NO_TRANS_SERVICE = noTransService;
        if (xunjianHost != null) XUNJIAN_HOST = xunjianHost;
    }

    /**
     * Returns null when ip or port is null or empty. Otherwise it joins the http scheme prefix,
     * ip, a colon, port and a trailing slash, so ip h and port 80 end in h:80/.
     */
    private static String buildServiceUrl(String ip, String port) {
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port)) {
            return null;
        }
        return "http://" + ip + ":" + port + "/";
    }

    /* 登录、更新 */
    public static final String URL_LOGIN = "app/loginApp";
    public static final String URL_CHECK_UPDATE = "app/checkUpdate";
    /**
     * Joined with APP_SERVICE by ModifyPasswordPresenter.
     */
    public static final String URL_MODIFY_PWD = "app/modifyPwd";
    public static final String URL_OPINION_FEEDBACK = "app/opinionFeedBack";
    // 以下两个接口在APP_NO_TRANS_SERVICE上
    public static final String URL_TOURIST_USER_REGIST = "app/touristUserRegist";
    public static final String URL_UPLOAD_PHOTO = "app/uploadMaintenImg";

    /* 首页 */
    public static final String URL_MAINTENANCE_HOME_COUNT = "app/home/maintenanceCount";
    public static final String URL_MONITOR_CENTER_COUNT = "app/home/monitorCenterCount";
    public static final String URL_ORDINARY_HOME_COUNT = "app/home/ordinaryCount";
    public static final String URL_MONITOR_CENTOR_REPORT = "app/home/monitorCenterReport";
    public static final String URL_NEWKPIQRY = "app/home/newKpiQry";
    public static final String URL_REALTIME_MAP = "app/home/realTimeMap";

    /* 警情 */
    public static final String URL_WARNING_PAGE = "app/warning/page";
    public static final String URL_WARN_TYPE = "app/warning/types";
    public static final String URL_CONTACT_INFO = "app/warning/contacts";
    public static final String URL_SEND_ISREAD = "app/warning/sendIsRead";
    public static final String URL_CHANGEOPERSTATEANDMODVETODEAL = "app/warning/changeOperStateAndMoveToDeal";
    public static final String URL_QRYWARNDEALINFO = "app/warning/qryWarnDealInfo";
    public static final String URL_PLAN_MAPS = "app/warning/planMaps";
    public static final String URL_VIDEOS = "app/warning/videos";

    /* 维保工单 */
    public static final String URL_MAINTENANCE_PAGE = "app/maintenance/page";
    public static final String URL_MAINTENANCE_LUANCH = "app/maintenance/launch";
    public static final String URL_MAINTENANCE_DETAIL = "app/maintenance/detail";
    public static final String URL_MAINTENANCE_FLOW = "app/maintenance/flow";
    public static final String URL_MAINTENANCE_REPLY = "app/maintenance/reply";
    public static final String URL_MAINTENANCE_COMMENT = "app/maintenance/comment";
    public static final String URL_MAINTENANCE_ADVICE = "app/maintenance/advice";
    public static final String URL_SEND_ORDER = "app/maintenance/sendOrder";
    public static final String URL_CHOOSE_SEND_MAN = "app/maintenance/chooseSendMan";
    public static final String URL_FAULT_TYPE = "app/maintenance/faultType";

    /* 工程、巡检 */
    public static final String URL_QRYPROJLIST = "app/project/qryProjList";
    public static final String URL_PROJNEXTLIST = "app/project/projNextList";
    public static final String URL_CHKLIST = "app/inspection/chkList";
    public static final String URL_CHKEDITEMLIST = "app/inspection/chkedItemList";
    public static final String URL_QRYCHECKITEMBYORDERID = "app/inspection/qryCheckItemByOrderId";
    public static final String URL_QRYCHECKITEMACCOUNT = "app/inspection/qryCheckItemAccount";
    public static final String URL_QRYDEVBASEINFO = "app/inspection/qryDevBaseInfo";
    public static final String URL_QRYHISROUTINGINSPECTIONINFOBYDEVID = "app/inspection/qryHisRoutingInspectionInfoByDevId";
    public static final String URL_SUMITCHKITEM = "app/inspection/submitChkItem";

    /* 设备：智慧用电、水系统、余压、控制器厂家 */
    public static final String URL_QRYDEVLIST = "app/device/qryDevList";
    public static final String URL_KPIINFO4AIPOWER = "app/device/kpiInfo4AiPower";
    public static final String URL_KPIINFO4WATER = "app/device/kpiInfo4Water";
    public static final String URL_WATERLIST = "app/device/waterList";
    public static final String URL_RESIDUAL_CONTROL = "app/residual/control";
    public static final String URL_RESIDUAL_DEVICE = "app/residual/device";
    public static final String URL_RESIDUAL_DEVICE_PIC = "app/residual/devicePic";
    public static final String URL_RESIDUAL_DEVICE_VOID = "app/residual/deviceVideo";
    public static final String URL_MANUFACTUR_LIST = "app/manufacturer/list";
    public static final String URL_MODEL_LIST = "app/manufacturer/modelList";
    public static final String URL_INCREAS_MODEL = "app/manufacturer/increaseModel";
    public static final String URL_DELETE_MODEL = "app/manufacturer/deleteModel";

    /* NB-IoT烟感 */
    public static final String URL_QRYNBPROJINFO = "app/nb/qryNbProjInfo";
    public static final String URL_QRYNBDEVLIST = "app/nb/qryNbDevList";
    public static final String URL_QRYNBINFO = "app/nb/qryNbInfo";
    public static final String URL_RELATE_REALNB = "app/nb/relateRealNb";
    public static final String URL_RELEASENB = "app/nb/releaseNb";
    public static final String URL_MUTENB = "app/nb/muteNb";

    /* 分层图 */
    public static final String URL_QRYBUILDINGLIST = "app/layer/qryBuildingList";
    public static final String URL_QRYBUILDINGFLOOR = "app/layer/qryBuildingFloor";
    public static final String URL_QRYLAYERSLIST = "app/layer/qryLayersList";

    /* 摄像头 */
    public static final String URL_CAMERA_QRYDEVLIST = "app/camera/qryDevList";
    public static final String URL_CAMERA_QRYVIDEOURL = "app/camera/qryVideoUrl";

    /* 远程控制 */
    public static final String URL_CSZZ = "app/remote/cszz";
    public static final String URL_KZQ = "app/remote/kzq";
    public static final String URL_XF = "app/remote/xf";
    public static final String URL_XY = "app/remote/xy";
    public static final String URL_PASSWORDCHECK = "app/remote/passwordCheck";
    public static final String URL_SENDMSG = "app/remote/sendMsg";

    /* 消防培训 */
    public static final String URL_FIRETRAINTYPE = "app/fireTrain/type";
    public static final String URL_FIRETRAINTYPEDETAIL = "app/fireTrain/typeDetail";
    public static final String URL_FIRETRAINSENDPROCESS = "app/fireTrain/sendProcess";

    /* 推送、提示音 */
    public static final String URL_PUSH_REGISTER = "app/push/register";
    public static final String URL_PUSH_DEREGISTER = "app/push/deregister";
    /**
     * Joined with APP_SERVICE by MinePresenter for the mine page notification list.
     */
    public static final String URL_PUSH_NOTIFICATION = "app/push/notification";
    public static final String URL_MUSICFILE = "app/voice/musicFile";
    public static final String URL_DOWN_MUSICFILE = "app/voice/downMusicFile";

    /* 消防培训类型 */
    public static final String ENUM_FIRE_CASE = "1";
    public static final String ENUM_FIRE_CASE_NAME = "火灾案例";
    public static final String ENUM_LAW_REG = "2";
    public static final String ENUM_LAW_REG_NAME = "法律法规";
    public static final String ENUM_COM_SENSE = "3";
    public static final String ENUM_COM_SENSE_NAME = "消防常识";
    public static final String ENUM_SHARE_DOC = "4";
    public static final String ENUM_SHARE_DOC_NAME = "共享文件";

    /* 本地目录 */
    public static final String PHONE_BASE_URL = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Unlike the voice paths, this one does not include PHONE_BASE_URL, so a user of it must
     * supply the base directory.
     */
    public static final String FILE_DOWNLOAD_PATH = "/gst/download";
    public static final String VOICE_DOWNLOAD_PATH = PHONE_BASE_URL + "/gst/voice";
    public static final String VOICE_TEST_DOWNLOAD_PATH = PHONE_BASE_URL + "/gst/voice_test";

    /* 通知振动：等待0ms，振动500ms，停300ms，再振动500ms */
    public static final long[] VIBRATOR_PATTERN_FOR_NOTIFY = {0, 500, 300, 500};

    /* 萤石视频应用key(占位，部署时替换) */
    public static String videoAppkey = "VIDEO_APPKEY_PLACEHOLDER";
}
