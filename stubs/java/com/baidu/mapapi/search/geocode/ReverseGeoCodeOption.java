package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/**
 * Stands in for the Baidu search SDK's ReverseGeoCodeOption (com.baidu.*, not served by any registry; there is no
 * map search service here): only the members the app's map screen names.
 */
public class ReverseGeoCodeOption {
    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
