package com.baidu.mapapi.search.core;


/**
 * Stands in for the Baidu search SDK's PoiInfo (com.baidu.*, not served by any registry; there is no
 * map search service here): only the members the app's map screen names.
 */
public class PoiInfo {
}
