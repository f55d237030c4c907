package com.baidu.mapapi.map;

import android.view.MotionEvent;

/**
 * Stands in for the Baidu map SDK's BaiduMap (com.baidu.*, not served by any registry; there is no
 * map renderer here): only the members the app's map screen names.
 */
public class BaiduMap {

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
