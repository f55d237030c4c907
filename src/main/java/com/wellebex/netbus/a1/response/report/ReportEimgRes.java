/*
 * Holds an archived image record: the image id and the address at which it can be shown.
 */
package com.wellebex.netbus.a1.response.report;

/**
 * 影像归档信息：先取得影像id，再以id取得影像展示地址
 */
public class ReportEimgRes {

    /**
     * 影像id
     */
    private String id;

    /**
     * 影像展示地址
     */
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * May still be null if only the id has been obtained so far.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
