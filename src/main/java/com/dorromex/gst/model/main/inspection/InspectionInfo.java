/*
 * Describes one inspection task: identifiers and titles, timing fields, the project address,
 * schedule and state codes, and three item counts with a text summary.
 */
package com.dorromex.gst.model.main.inspection;

import java.io.Serializable;

/**
 * 巡检任务
 */
public class InspectionInfo implements Serializable {
    private String orderId;
    /**
     * taskName carries the task number and orderTitle the task name, so display code must take the
     * title from orderTitle.
     */
    private String taskName; // 任务编号
    private String orderTitle; // 任务名称
    /**
     * createTime, planFinishTime and alarmTime are text with no format fixed here, so comparing
     * them as Strings orders correctly only for values of the same width and layout.
     */
    private String createTime;
    private String projAddress;
    private String planCycle; // DAY、WEEK、MONTH、HOUR
    /**
     * orderState is a code compared as text; orderStateDesc separately holds readable wording, and
     * nothing here keeps the two consistent.
     */
    private String orderState; // 10I未派发 10N 10F已完成
    private String planFinishTime;
    private String alarmTime;
    /**
     * The counts are primitive longs, so an unset count reads 0 rather than null, and the class
     * does not tie them together: total 10 with normal 7 and alarm 2 is accepted as is.
     */
    private long total; // 巡检项总数
    private long normal; // 正常数
    private long alarm; // 异常数
    private String orderStateDesc; // 完成情况文字

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getProjAddress() {
        return projAddress;
    }

    public void setProjAddress(String projAddress) {
        this.projAddress = projAddress;
    }

    public String getPlanCycle() {
        return planCycle;
    }

    public void setPlanCycle(String planCycle) {
        this.planCycle = planCycle;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getPlanFinishTime() {
        return planFinishTime;
    }

    public void setPlanFinishTime(String planFinishTime) {
        this.planFinishTime = planFinishTime;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public void setAlarmTime(String alarmTime) {
        this.alarmTime = alarmTime;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getNormal() {
        return normal;
    }

    public void setNormal(long normal) {
        this.normal = normal;
    }

    public long getAlarm() {
        return alarm;
    }

    public void setAlarm(long alarm) {
        this.alarm = alarm;
    }

    public String getOrderStateDesc() {
        return orderStateDesc;
    }

    public void setOrderStateDesc(String orderStateDesc) {
        this.orderStateDesc = orderStateDesc;
    }
}
