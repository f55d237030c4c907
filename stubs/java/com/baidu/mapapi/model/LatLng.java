package com.baidu.mapapi.model;


/**
 * Stands in for the Baidu map SDK's LatLng (com.baidu.*, not served by any registry; there is no
 * map renderer here): only the members the app's map screen names.
 */
public class LatLng {
}
