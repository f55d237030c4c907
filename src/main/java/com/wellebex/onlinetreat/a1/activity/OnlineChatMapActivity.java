/*
 * Lets the user pick a place on a Baidu map and shows its address. initLayout reads an optional
 * latitude, longitude and address from the intent. With them, the map is centred there at once;
 * without them, a LocationClient is started and each fix it delivers recentres the map through
 * receiveLocation. The changeState flag separates user drags from programmatic moves. The touch
 * listener sets it on a finger move. The status listener then tracks the centre in currentLL and,
 * when the drag ends, clears the flag and asks GeoCoder for the address, whose reply is written by
 * setAddress.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import android.text.TextUtils;
import android.graphics.Canvas;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.onlinetreat.a1.entity.LocationInfo;

public class OnlineChatMapActivity extends WellebexBaseActivity implements IUserStatusListener {
    /**
     * Map zoom level, applied once in initBaiduMapView before any centring.
     */
    private static float ZOOM_SCALE = 17;

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View locationIcon;
    /**
     * True while a map movement should count as the user's. It starts true and is set by a finger
     * move. It is cleared whenever the code centres the map itself or a drag ends, so programmatic
     * animations neither move currentLL nor trigger a reverse geocode.
     */
    private boolean changeState = true;
    @InjectView
    private MapView mapView;
    private LocationClient locClient;
    private GeoCoder mSearch;
    /**
     * Coordinate now under the centre pin. It is set when the map is centred on the intent or
     * device location, and updated during and at the end of each user drag.
     */
    private LatLng currentLL;
    @InjectView
    private TextView addressTV;
    @InjectView
    private TextView bottomAddrInfo;
    /**
     * First POI of the latest reverse-geocode reply, or null when the reply listed none; read
     * through access$300.
     */
    private PoiInfo lastInfo;
    private BaiduMap baiduMap;
    /**
     * Non-null only when the intent carried both latitude and longitude; showLocationInfo uses it
     * to decide whether the device location is looked up.
     */
    private LocationInfo locationInfo;

    // Native method bodies are bound by fixHelper when the class is loaded.
    static {
        fixHelper.fixfunc(new int[]{9231, 9232, 9233, 9234, 9235, 9236, 9237, 9238, 9239, 9240, 9241, 9242, 9243, 9244});
    }

    /**
     * Static bridges through which the listener classes read and write the private fields and call
     * setAddress and receiveLocation; the $002 and $702 setters return the value they store.
     */
    static boolean access$000(OnlineChatMapActivity activity) {
        return activity.changeState;
    }

    static boolean access$002(OnlineChatMapActivity activity, boolean state) {
        activity.changeState = state;
        return state;
    }

    static PoiInfo access$300(OnlineChatMapActivity activity) {
        return activity.lastInfo;
    }

    static void access$400(OnlineChatMapActivity activity, String address) {
        activity.setAddress(address);
    }

    static TextView access$500(OnlineChatMapActivity activity) {
        return activity.addressTV;
    }

    static TextView access$600(OnlineChatMapActivity activity) {
        return activity.bottomAddrInfo;
    }

    static LatLng access$700(OnlineChatMapActivity activity) {
        return activity.currentLL;
    }

    static LatLng access$702(OnlineChatMapActivity activity, LatLng latLng) {
        activity.currentLL = latLng;
        return latLng;
    }

    static GeoCoder access$800(OnlineChatMapActivity activity) {
        return activity.mSearch;
    }

    static void access$900(OnlineChatMapActivity activity, BDLocation location) {
        activity.receiveLocation(location);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_chat_map;
    }

    @Override
    protected void initLayout() {
        // Order matters: getBundleData must fill locationInfo, and initBaiduMapView must create
        // baiduMap and mSearch, before showLocationInfo centres the map.
        setWellebexToolBar(wellebexToolBar);
        getBundleData();
        initBaiduMapView();
        showLocationInfo();
    }

    private void getBundleData() {
        Intent intent = getIntent();
        // Both coordinates are required; a missing address extra leaves the address null, which
        // setAddress shows by hiding the top label.
        if (intent.hasExtra(BundleDataContants.BUNDLE_DATA_LATITUDE) && intent.hasExtra(BundleDataContants.BUNDLE_DATA_LONGITUDE)) {
            locationInfo = new LocationInfo();
            locationInfo.setLatitude(intent.getDoubleExtra(BundleDataContants.BUNDLE_DATA_LATITUDE, 0));
            locationInfo.setLongitude(intent.getDoubleExtra(BundleDataContants.BUNDLE_DATA_LONGITUDE, 0));
            locationInfo.setAddress(intent.getStringExtra(BundleDataContants.BUNDLE_DATA_ADDRESS));
        }
    }

    private void initBaiduMapView() {
        baiduMap = mapView.getMap();
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(ZOOM_SCALE));
        baiduMap.setOnMapTouchListener(new OnlineChatMapActivity$2(this));
        baiduMap.setOnMapStatusChangeListener(new MyMapStatusChangeListener());
        // The GeoCoder is created once here and destroyed in onDestroy; every drag end reuses it
        // for a reverse geocode.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(new MyGetGeoCoderResultListener());
    }

    /**
     * Renders a view off screen: it is measured with no size limits, laid out at its measured size
     * and drawn into a new ARGB_8888 bitmap. Math.max(1, ...) keeps a zero-sized view from
     * reaching Bitmap.createBitmap, which rejects a zero width or height; such a view yields a
     * blank 1x1 bitmap.
     */
    public Bitmap getBitmapFromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void setAddress(String addrString) {
        addressTV.setText(addrString);
        // A null or empty address hides the top label, while the bottom label still receives the
        // same text.
        addressTV.setVisibility(TextUtils.isEmpty(addrString) ? View.GONE : View.VISIBLE);
        bottomAddrInfo.setText(addrString);
    }

    private void showLocationInfo() {
        if (locationInfo == null) {
            showMapWithLocationClient();
            return;
        }
        // The flag is cleared before animating, so the move to the given point is not taken for a
        // drag and does not replace the supplied address with a geocoded one.
        changeState = false;
        currentLL = new LatLng(locationInfo.getLatitude(), locationInfo.getLongitude());
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(currentLL));
        setAddress(locationInfo.getAddress());
    }

    private void showMapWithLocationClient() {
        locClient = new LocationClient(this);
        locClient.registerLocationListener(new OnlineChatMapActivity$3(this));
        locClient.start();
    }

    private void receiveLocation(BDLocation location) {
        // Null fixes, and fixes arriving after the activity began finishing, are dropped without
        // touching the map or labels.
        if (location == null || isFinishing()) {
            return;
        }
        // Same order as in showLocationInfo: the flag is cleared, then the map recentres and shows
        // the address from the location service, with no reverse geocode.
        changeState = false;
        currentLL = new LatLng(location.getLatitude(), location.getLongitude());
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(currentLL));
        setAddress(location.getAddrStr());
    }

    @Override
    protected void onDestroy() {
        // The location client exists only on the path without intent coordinates, hence the null
        // check.
        if (locClient != null) {
            locClient.stop();
        }
        if (mSearch != null) {
            mSearch.destroy();
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Logging out closes the map screen.
        finish();
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        static {
            fixHelper.fixfunc(new int[]{4921, 1});
        }

        @Override
        public native void onReceive(Context context, Intent intent);
    };

    private class MyMapStatusChangeListener implements BaiduMap.OnMapStatusChangeListener {
        static {
            fixHelper.fixfunc(new int[]{4530, 4531, 4532});
        }

        @Override
        public void onMapStatusChange(MapStatus status) {
            // The point under the pin follows the finger.
            if (OnlineChatMapActivity.access$000(OnlineChatMapActivity.this)) {
                OnlineChatMapActivity.access$702(OnlineChatMapActivity.this, status.target);
            }
        }

        /** A drag of the map ends: the address of the point now in the middle. */
        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            if (OnlineChatMapActivity.access$000(OnlineChatMapActivity.this)) {
                // Clearing the flag here means a later programmatic animation will not geocode
                // again; a new finger move is needed to re-arm it.
                OnlineChatMapActivity.access$002(OnlineChatMapActivity.this, false);
                OnlineChatMapActivity.access$702(OnlineChatMapActivity.this, status.target);
                // The reply arrives in MyGetGeoCoderResultListener.onGetReverseGeoCodeResult.
                OnlineChatMapActivity.access$800(OnlineChatMapActivity.this).reverseGeoCode(new ReverseGeoCodeOption().location(status.target));
            }
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status) {
            // A drag starts: the old address no longer names the point under the pin.
            if (OnlineChatMapActivity.access$000(OnlineChatMapActivity.this)) {
                OnlineChatMapActivity.access$500(OnlineChatMapActivity.this).setVisibility(View.GONE);
            }
        }
    }

    private class MyGetGeoCoderResultListener implements OnGetGeoCoderResultListener {
        static {
            fixHelper.fixfunc(new int[]{11359, 11360});
        }

        @Override
        public native void onGetGeoCodeResult(GeoCodeResult geoCodeResult);

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // Replies without an address, or that come in after the activity began finishing, are
            // ignored and leave the previous address and lastInfo in place.
            if (result == null || result.getAddress() == null || isFinishing()) {
                return;
            }
            // A POI address is preferred: with POIs [A, B] the address of A is shown; with an
            // empty POI list, lastInfo becomes null and result.getAddress() is shown.
            lastInfo = result.getPoiList().isEmpty() ? null : result.getPoiList().get(0);
            OnlineChatMapActivity.access$400(OnlineChatMapActivity.this, lastInfo == null ? result.getAddress() : lastInfo.address);
        }
    }
}
