/*
 * Describes one floor in a layered building view by id and name.
 */
package com.dorromex.gst.model.main.layergraph;

import java.io.Serializable;

/**
 * 分层图的楼层
 */
public class LayeredGraphInfo implements Serializable {
    private String layerId;
    private String layerName;
    /**
     * The building is kept only as a name, not an id, so floors of two buildings with the same
     * name cannot be told apart here.
     */
    private String parentLayerName; // 所属楼栋

    public String getLayerId() {
        return layerId;
    }

    public void setLayerId(String layerId) {
        this.layerId = layerId;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public String getParentLayerName() {
        return parentLayerName;
    }

    public void setParentLayerName(String parentLayerName) {
        this.parentLayerName = parentLayerName;
    }
}
