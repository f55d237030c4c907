package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/**
 * Stands in for the Baidu map SDK's BaiduMap (com.baidu.*, not served by any registry; there is no
 * map renderer here): only the members the app's map screen names. It keeps the map's
 * status: a new status, or a drag of the MapView (a finger moved between down and up), tells the
 * status listener start, change and finish, as the SDK does; nothing is drawn.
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

    /** Degrees the map moves per pixel dragged at zoom 17 (each zoom level halves it). */
    private static final double DEGREES_PER_PIXEL = 0.00001;

    private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    private OnMapTouchListener touchListener;
    private OnMapStatusChangeListener statusListener;
    private float downX, downY;

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = update.target == null ? status.target : update.target;
        moveTo(new MapStatus(target, update.zoom == null ? status.zoom : update.zoom));
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    private void moveTo(MapStatus next) {
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(status);
        }
        status = next;
        if (statusListener != null) {
            statusListener.onMapStatusChange(status);
            statusListener.onMapStatusChangeFinish(status);
        }
    }

    /** A touch of the MapView: told to the touch listener; a drag moves the centre the other way. */
    void onTouch(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && (event.getX() != downX || event.getY() != downY)) {
            double scale = DEGREES_PER_PIXEL * Math.pow(2, 17 - status.zoom);
            moveTo(new MapStatus(new LatLng(status.target.latitude + (event.getY() - downY) * scale,
                    status.target.longitude - (event.getX() - downX) * scale), status.zoom));
        }
    }
}
