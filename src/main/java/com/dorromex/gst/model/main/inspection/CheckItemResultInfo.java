/*
 * Serializable bean for one check item's inspection record. It holds the item name, add time and
 * health code, and also the per-color tallies of results for that item. Every member is a plain
 * getter and setter with no logic.
 */
package com.dorromex.gst.model.main.inspection;

import java.io.Serializable;

/**
 * 巡检项对应的巡检记录结构体  巡检项 fullName  巡检时间 addtime  健康状态 healthCode
 *
 *
 * 巡检项检查结果对应的巡检记录总数：total, 正常（绿色）：greennum,  轻度故障（黄色）: yellownum, 严重故障（红色）: rednum
 */
@SuppressWarnings("serial")
public class CheckItemResultInfo implements Serializable {
	// 巡检项
	private String fullName;
	// 巡检时间
	private String addtime;
	// 红1(严重故障）、绿0(无故障）和黄2(轻微故障）
	private int healthCode;
	//巡检对应的总条数total
	private int total;
	//正常（绿色）
	private int greennum;
	//轻故障 （黄色）
	private int yellownum;
	//红色
	private int rednum;

	/**
	 * Only returns the stored value; no ordering is applied here, and a caller that sorts on it
	 * must do so itself.
	 */
	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	private int sort;
	
	public String getProjCode() {
		return projCode;
	}

	public void setProjCode(String projCode) {
		this.projCode = projCode;
	}

	/**
	 * Written only through setProjCode and never checked against any other field.
	 */
	private String projCode;
	

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public int getHealthCode() {
		return healthCode;
	}

	public void setHealthCode(int healthCode) {
		this.healthCode = healthCode;
	}
	/**
	 * Each count is set on its own, so nothing here keeps total equal to greennum plus yellownum
	 * plus rednum.
	 */
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public int getGreennum() {
		return greennum;
	}
	public void setGreennum(int greennum) {
		this.greennum = greennum;
	}
	public int getYellownum() {
		return yellownum;
	}
	public void setYellownum(int yellownum) {
		this.yellownum = yellownum;
	}
	public int getRednum() {
		return rednum;
	}
	public void setRednum(int rednum) {
		this.rednum = rednum;
	}

}
