package com.baidu.mapapi.map;


/**
 * Stands in for the Baidu map SDK's MapStatus (com.baidu.*, not served by any registry; there is no
 * map renderer here): only the members the app's map screen names.
 */
public final class MapStatus {
}
