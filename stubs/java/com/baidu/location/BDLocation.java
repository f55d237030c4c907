package com.baidu.location;

/**
 * Stands in for the Baidu location SDK's BDLocation (com.baidu.*, not served by any registry; there is no
 * location device here): only the members the app's map screen names.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
