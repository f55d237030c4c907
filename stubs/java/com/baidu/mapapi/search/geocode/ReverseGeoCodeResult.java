package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the Baidu search SDK's ReverseGeoCodeResult (com.baidu.*, not served by any registry; there is no
 * map search service here): only the members the app's map screen names.
 */
public class ReverseGeoCodeResult {
    private final LatLng location;
    private final String address;

    ReverseGeoCodeResult(LatLng location, String address) {
        this.location = location;
        this.address = address;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    /** The places near the point: none without the search service. */
    public List<PoiInfo> getPoiList() {
        return new ArrayList<PoiInfo>();
    }
}
