/*
 * Describes one administrative area as a node in a province, city and district tree.
 */
package com.dorromex.gst.model;

import java.io.Serializable;

/**
 * 行政区域：省的parentId为"-1"，市、区的parentId为上级的areaId
 */
public class Area implements Serializable {
    /**
     * The tree exists only through these string ids and no child list is kept, so finding children
     * means matching other areas' parentId against this areaId.
     */
    private String areaId;
    private String parentId;
    private String pathName;// 区域名称

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPathName() {
        return pathName;
    }

    public void setPathName(String pathName) {
        this.pathName = pathName;
    }
}
