/*
 * Plain bean for one node in a process flow: its title, detail id, operation state, time, staff
 * and type. It does not implement Serializable, unlike the other beans here, so it cannot go where
 * a Serializable is required. All values are strings with plain accessors.
 */
package com.dorromex.gst.model.main.maintenance;

/**
 * 流程节点实体 时间 节点名字 流程id
 *
 */
public class FlowInfo {
	// 流程名字
	private String title;
	private String detailId;
	//  1 已完成 0 未完成 
	private String operState;
	/**
	 * Kept as text exactly as set; no date parsing happens here.
	 */
	private String operTime;
	private String operStaff;
	private String operType;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDetailId() {
		return detailId;
	}

	public void setDetailId(String detailId) {
		this.detailId = detailId;
	}

	public String getOperState() {
		return operState;
	}

	public void setOperState(String operState) {
		this.operState = operState;
	}

	public String getOperTime() {
		return operTime;
	}

	public void setOperTime(String operTime) {
		this.operTime = operTime;
	}

	public String getOperStaff() {
		return operStaff;
	}

	public void setOperStaff(String operStaff) {
		this.operStaff = operStaff;
	}

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}
	
}
