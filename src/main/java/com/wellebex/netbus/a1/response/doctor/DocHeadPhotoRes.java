/*
 * Wraps the single head photo URL string returned for a doctor; it has one plain getter and
 * setter, and the value may be null.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 获取医生头像返回实体类
 */
public class DocHeadPhotoRes {
    /**
     * 头像Url
     */
    private String headPhotoUrl;

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }
}
