/*
 * Plain holder of a chat location. Latitude and longitude are primitive doubles, so an unset value
 * reads as 0.0 rather than null, and neither is range-checked.
 */
package com.wellebex.onlinetreat.a1.entity;

/**
 * 聊天中的位置信息
 */
public class LocationInfo {

    private double latitude;
    private double longitude;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
