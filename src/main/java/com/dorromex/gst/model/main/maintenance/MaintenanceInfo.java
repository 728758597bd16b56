/*
 * Serializable bean for one maintenance work order. It holds the order id, code and title, the
 * device name and type, and the create and planned-finish times. It also holds fault and
 * maintenance types, the project address and the order state. Every value is a string with a
 * getter and setter and no validation, so anything a caller sets, including null, comes back
 * unchanged. Fields are declared in two groups, but they are independent of each other.
 */
package com.dorromex.gst.model.main.maintenance;

import java.io.Serializable;

@SuppressWarnings("serial")
public class MaintenanceInfo implements Serializable {

	/**
	 * Kept separate from orderCode; the class sets no link between the two.
	 */
	private String orderId;
	private String orderCode;
	private String orderTilte;
	private String devName;
	private String devType;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderTilte() {
		return orderTilte;
	}

	public void setOrderTilte(String orderTilte) {
		this.orderTilte = orderTilte;
	}

	public String getDevName() {
		return devName;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public String getDevType() {
		return devType;
	}

	public void setDevType(String devType) {
		this.devType = devType;
	}

	/**
	 * Returns the raw string as set; any formatting or parsing is left to the caller.
	 */
	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	private String createTime;
	private String faultType;
	private String maintenType;
	/**
	 * Plain text, like createTime, so comparing it with other times needs parsing elsewhere.
	 */
	private String planFinishTime;
	private String projAddress;
	/**
	 * Stored as a string, so the states listed alongside are compared as "1", "0", "2" or "3", and
	 * any other text is accepted unchecked.
	 */
	private String orderState;//1、有效 0、无效 2、未填入 3、已执行
	
	public String getFaultType() {
		return faultType;
	}

	public void setFaultType(String faultType) {
		this.faultType = faultType;
	}

	public String getMaintenType() {
		return maintenType;
	}

	public void setMaintenType(String maintenType) {
		this.maintenType = maintenType;
	}

	public String getPlanFinishTime() {
		return planFinishTime;
	}

	public void setPlanFinishTime(String planFinishTime) {
		this.planFinishTime = planFinishTime;
	}

	public String getProjAddress() {
		return projAddress;
	}

	public void setProjAddress(String projAddress) {
		this.projAddress = projAddress;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
}
