/*
 * Posts the home screen requests to the REST bus URL: the banner list for one position, the
 * navigation config and the doctor's visit-status switch. Each method builds its parameters inline
 * and no state is kept.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.main.a1.entity.db.BannerItemDB;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 首页: banners, the navigation grid, the doctor's visit status (出诊开关)
 */
public class MainRequestManager {

    /**
     * 首页广告位 (banners of the "home" position, highest priority first)
     */
    public static void getHomeBanners(Context context, IHttpRequestListener<BannerItemDB> listener) {
        RequestParams params = new RequestParams();
        // The position is fixed to "home", so no other banner position can be fetched through this
        // class.
        params.put("position", "home");
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "main.getAdvertise", params, listener);
    }

    /**
     * 首页导航
     */
    public static void getNaviConfig(Context context, IHttpRequestListener<NaviConfigRes> listener) {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "main.getNaviConfig", new RequestParams(), listener);
    }

    /**
     * 出诊状态 (UserEnums.DcbStatus NORMAL / PAUSE)
     */
    public static void updateDcbStatus(Context context, String dcbStatus, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        // dcbStatus is sent as the text given; NORMAL and PAUSE are not checked here, so any
        // string reaches the request.
        params.put("dcbStatus", dcbStatus);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "doctor.updateDcbStatus", params, listener);
    }
}
