/*
 * Holds a shared location as longitude, latitude and an address text on top of the base message
 * entity.
 */
package com.wellebex.multimedia.a1.entity.local;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 地理位置消息
 */
public class LocationMessageEntity extends BaseCustomMessageEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Doubles, so an unset coordinate is null and stays distinct from 0.0, which is a real
     * position.
     */
    private Double longitude;
    private Double latitude;
    private String memo;    // 地址

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
