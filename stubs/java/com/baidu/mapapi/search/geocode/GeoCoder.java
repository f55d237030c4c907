package com.baidu.mapapi.search.geocode;


/**
 * Stands in for the Baidu search SDK's GeoCoder (com.baidu.*, not served by any registry; there is no
 * map search service here): only the members the app's map screen names.
 */
public class GeoCoder {
}
