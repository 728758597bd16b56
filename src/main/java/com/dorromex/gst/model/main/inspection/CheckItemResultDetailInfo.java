/*
 * Serializable bean for one inspection-content result under a check item. It carries the content
 * text, its standard and specific requirement, the project code, order number, add time, color
 * type with its mark image or images and color code, and remarks. Every field is a plain value
 * with a getter and setter pair and no checks, so unset strings stay null and unset numbers stay
 * 0.
 */
package com.dorromex.gst.model.main.inspection;

import java.io.Serializable;

/**
 * 巡检项对应的巡检内容结构体:: 颜色标记 colortype
 * 内容编号 id 巡检内容 checkcontent 规定 standard 具体要求 specificrequire 项目编码 projectcode 订单号id
 * ordernum 巡检时间 addtime 色标图片地址 markimg 色标说明 colorcode 添加时标记备注 remarks
 */
@SuppressWarnings("serial")
public class CheckItemResultDetailInfo implements Serializable{
	// 多色标图片地址
	private String markImgs;
	private int colortype; // 颜色类型
	private String markimg; // 关联色标图

	public String getMarkimg() {
		return markimg;
	}

	public void setMarkimg(String markimg) {
		this.markimg = markimg;
	}

	public String getMarkImgs() {
		return markImgs;
	}

	public void setMarkImgs(String markImgs) {
		this.markImgs = markImgs;
	}

	public int getColortype() {
		return colortype;
	}

	public void setColortype(int colortype) {
		this.colortype = colortype;
	}

	private String projectcode;
	/**
	 * A long here, while CheckItemResultInfo keeps its addtime as a String, so values moving
	 * between the two need conversion.
	 */
	private long addtime;
	private String ordernum; // 巡检编号

	public String getProjectcode() {
		return projectcode;
	}

	public void setProjectcode(String projectcode) {
		this.projectcode = projectcode;
	}

	public long getAddtime() {
		return addtime;
	}

	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}

	public String getOrdernum() {
		return ordernum;
	}

	public void setOrdernum(String ordernum) {
		this.ordernum = ordernum;
	}

	private String checkcontent;
	private String standard;
	private String specificrequire;
	private String colorcode;

	public String getCheckcontent() {
		return checkcontent;
	}

	public void setCheckcontent(String checkcontent) {
		this.checkcontent = checkcontent;
	}

	public String getSpecificrequire() {
		return specificrequire;
	}

	public void setSpecificrequire(String specificrequire) {
		this.specificrequire = specificrequire;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getColorcode() {
		return colorcode;
	}

	public void setColorcode(String colorcode) {
		this.colorcode = colorcode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * A long that reads 0 until setId is called.
	 */
	private long id; // 巡查结果详情id
	private String remarks; // 巡检项备注

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
}
