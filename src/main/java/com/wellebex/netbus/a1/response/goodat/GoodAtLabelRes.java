/*
 * Holds one expertise label of a doctor, pairing the owning customer id with the label text, both
 * read and replaced through plain getters and setters.
 */
package com.wellebex.netbus.a1.response.goodat;

/**
 * 医生的一个擅长标签
 */
public class GoodAtLabelRes {

    /** 标签所属的用户（医生）ID */
    private Long customerId;

    /**
     * Label text exactly as received; nothing here trims or checks it.
     */
    private String goodAtStr;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getGoodAtStr() {
        return goodAtStr;
    }

    public void setGoodAtStr(String goodAtStr) {
        this.goodAtStr = goodAtStr;
    }
}
