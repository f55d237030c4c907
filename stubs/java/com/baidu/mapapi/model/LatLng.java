package com.baidu.mapapi.model;

/**
 * Stands in for the Baidu map SDK's LatLng (com.baidu.*, not served by any registry; there is no
 * map renderer here): only the members the app's map screen names.
 */
public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
