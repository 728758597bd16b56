/*
 * Carries one product's display name, image address and two prices as mutable Strings.
 */
package com.dorromex.gst.model;

import java.io.Serializable;

/**
 * 产品：名称、图片、价格和会员价
 */
public class ProductItemInfo implements Serializable {
    private String name;
    private String img_url;
    /**
     * Prices are text, so arithmetic needs parsing first; new BigDecimal("9.90") keeps both
     * decimals where a double may not.
     */
    private String amount;
    private String vip_amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVip_amount() {
        return vip_amount;
    }

    public void setVip_amount(String vip_amount) {
        this.vip_amount = vip_amount;
    }
}
