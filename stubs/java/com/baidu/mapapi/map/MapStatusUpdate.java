package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stands in for the Baidu map SDK's MapStatusUpdate (com.baidu.*, not served by any registry; there is no
 * map renderer here): only the members the app's map screen names. A new centre, a new
 * zoom, or both (null: unchanged).
 */
public final class MapStatusUpdate {
    final LatLng target;
    final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
