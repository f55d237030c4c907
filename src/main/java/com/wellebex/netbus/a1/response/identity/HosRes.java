/*
 * Describes one hospital by its id and display name, both set and read directly.
 */
package com.wellebex.netbus.a1.response.identity;

/**
 * 一家医院
 */
public class HosRes {

    /**
     * Boxed Long, so it stays null until a value is set.
     */
    private Long hosId;

    private String hosName;

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }
}
