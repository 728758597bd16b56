/*
 * A serializable card model for a home overview screen. A layout type selects the normal, NBIOT or
 * alarm layout, and the card also carries a title, a type string and up to four name-value counts.
 */
package com.dorromex.gst.model.main.home;

import com.dorromex.gst.model.NameValue;

import java.io.Serializable;

public class SystemOverviewInfo implements Serializable {

    /** 正常显示四个数字 */
    public static int LAYOUT_TYPE_NORMAL = 1;

    /** NBIOT设备 */
    public static int LAYOUT_TYPE_NBIOT = 2;

    /** 统计的类型 */
    public static int LAYOUT_TYPE_ALARM = 3;

    /**
     * Defaults to 0, which matches none of the three layout constants until setLayoutType is
     * called.
     */
    private int layoutType;//界面类型
    private String title;
    private String type;
    /**
     * Each count is a separate NameValue reference that stays null until set; nothing checks
     * layoutType before the counts are read or written.
     */
    private NameValue firstCount;
    private NameValue secondCount;
    private NameValue thirdCount;
    private NameValue fourthCount;


    /**
     * Returns the raw int, and comparing it with the LAYOUT_TYPE constants is left to the caller.
     */
    public int getLayoutType() {
        return layoutType;
    }

    /**
     * Accepts any int, including values other than 1, 2 or 3.
     */
    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * layoutType为1时使用
     *
     * @return
     */
    public NameValue getFirstCount() {
        return firstCount;
    }

    public void setFirstCount(NameValue firstCount) {
        this.firstCount = firstCount;
    }

    /**
     * layoutType为1时使用
     *
     * @return
     */
    public NameValue getSecondCount() {
        return secondCount;
    }

    public void setSecondCount(NameValue secondCount) {
        this.secondCount = secondCount;
    }

    /**
     * layoutType为1时使用
     *
     * @return
     */
    public NameValue getThirdCount() {
        return thirdCount;
    }

    public void setThirdCount(NameValue thirdCount) {
        this.thirdCount = thirdCount;
    }

    /**
     * layoutType为1时使用
     *
     * @return
     */
    public NameValue getFourthCount() {
        return fourthCount;
    }

    public void setFourthCount(NameValue fourthCount) {
        this.fourthCount = fourthCount;
    }
}
