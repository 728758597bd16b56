/*
 * A serializable registration record holding province, city and area ids, a user type, a unit
 * name, a facility count as text, a department, a contact with phone number, and an install
 * address, each read and written through getter and setter pairs.
 */
package com.dorromex.gst.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure, and any
 * change to the fields changes it.
 */
public class Registerperson  implements Serializable{
	//所属省
	int provinceId;
	//所属市
	int cityId;
	//所属区
	int areaId;
	//法人或企业
	int usertype;
	//具体安全管理单位名称
	String proname;
	
	public String getProName() {
		return proname;
	}

	public void setProName(String prorname) {
		this.proname = prorname;
	}

	public String getFireFacilities() {
		return firefacilities;
	}

	public void setFireFacilities(String firefacilities) {
		this.firefacilities = firefacilities;
	}

	//具体安全管理单位消防设施数量
	String firefacilities;
	//具体安全管理单位消防设施数量所属部门
	String deparment;
	
	public String getDeparment() {
		return deparment;
	}
	public void setDeparment(String prodeparment) {
		this.deparment = prodeparment;
	}

	//联系人
	String linkman;

	public void setLinkman(String linkman) {
		this.linkman = linkman;
	}
	public String getLinkman() {
		return linkman;
	}
	//联系人电话
	String linknum;
	public void setLinknum(String linknum) {
		this.linknum = linknum;
	}
	public String getLinknum() {
		return linknum;
	}
	//安装详细地址
	String proaddress;
	public void setProaddress(String proaddress) {
		this.proaddress = proaddress;
	}
	public String getProaddress() {
		return proaddress;
	}
	public void setAreaid(int areaid) {
		this.areaId = areaid;
	}
	public int getAreaid() {
		return areaId;
	}
	public void setCityid(int cityid) {
		this.cityId = cityid;
	}
	public int getCityid() {
		return cityId;
	}
	public void setProvinceid(int provinceid) {
		this.provinceId = provinceid;
	}
	public int getProvinceid() {
		return provinceId;
	}
	/**
	 * Unboxes its argument into the int field, so passing null throws a NullPointerException;
	 * getUsertype boxes the stored value again and never returns null.
	 */
	public void setUsertype(Integer usertype) {
		this.usertype = usertype;
	}
	public Integer getUsertype() {
		return usertype;
	}

   
}
