/*
 * Serializable record of one device event: the device's id, code and type name, the alert's class,
 * id, time, type and title, fire level, project name, description and position, plus the
 * soft-measure flag, its result and its kind. It only carries data. Each setter stores its
 * argument unchecked and each getter returns it, so null means a value was never set.
 */
package com.dorromex.gst.model.main.residual_Pressure;

import java.io.Serializable;

/**
 * Serializable lets an instance be written with Java serialization. Every field is a String, which
 * is itself serializable, so no field needs special handling.
 */
public class DeviceDetailInfo implements Serializable {
/*devId
        string	设备id
        devCode
        string	设备编码
        alertClass
        string	报警类别名称
        operState
        string	设备事件，例如：故障、火警等
        alertTitle
        string	透传
        fireLevle
        string	透传
        projNmae
        string	工程名称
        alertTime
        string	报警时间
        alertId
        string	报警id
        address
        string	设备描述
        isReadd
        string	是否消防软措施：0-无1-有软措施
        operResult
        string	消防软措施作用结果0-无效 1-有效
        dealType
        string	软措施类别
        pos
        string	坐标位置
        alertType
        string	报警类型0-非火警1-火警
        devTypeName
        string	设备类别
*/
    private  String  devId;
    private  String  devCode;
    private  String  alertClass;
    private  String  operState;
    private  String  alertTitle;
    private  String  fireLevle;
    /**
     * Accessors follow the field spellings exactly (getProjNmae, getFireLevle), so renaming a
     * field means renaming its accessors and their callers.
     */
    private  String  projNmae;
    private  String  alertTime;
    private  String  alertId;
    private  String  address;
    /**
     * Coded values such as alertType, isReadd and operResult are kept as strings rather than ints
     * or booleans. A test for a code must use equals on the string, because == on a String
     * compares identity.
     */
    private  String  alertType;
    private  String  pos;
    private  String  isReadd;//	消防软措施：0-无1-有
    private  String  operResult;// 结果0-无效 1-有效
    private  String  dealType;
    private  String  devTypeName;

    public String getDevTypeName() {
        return devTypeName;
    }

    public void setDevTypeName(String devTypeName) {
        this.devTypeName = devTypeName;
    }

    public String getDealType() {
        return dealType;
    }
    public void setDealType(String dealType) {
        this.dealType = dealType;
    }
    public String getIsReadd() {
        return isReadd;
    }
    public void setIsReadd(String isReadd) {
        this.isReadd = isReadd;
    }
    public String getOperResult() {
        return operResult;
    }
    public void setOperResult(String operResult) {
        this.operResult = operResult;
    }

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }


    public String getProjNmae() {
        return projNmae;
    }

    public void setProjNmae(String projNmae) {
        this.projNmae = projNmae;
    }


    public String getFireLevle() {
        return fireLevle;
    }

    public void setFireLevle(String fireLevle) {
        this.fireLevle = fireLevle;
    }


    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }




    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getOperState() {
        return operState;
    }

    public void setOperState(String operState) {
        this.operState = operState;
    }

    public String getAlertClass() {
        return alertClass;
    }

    public void setAlertClass(String alertClass) {
        this.alertClass = alertClass;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getDevCode() {
        return devCode;
    }

    public void setDevCode(String devCode) {
        this.devCode = devCode;
    }
}
