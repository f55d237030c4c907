package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Stands in for the Baidu search SDK's PoiInfo (com.baidu.*, not served by any registry; there is no
 * map search service here): only the members the app's map screen names.
 */
public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
