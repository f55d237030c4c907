/*
 * Builds the parameters for four system calls (upgrade check, one parameter by code, dynamic
 * config since a time, launch advert) and posts each one to the same REST bus address through
 * WellebexHttpManager, with the method name as the fourth argument. The methods are static and
 * keep no state. Each passes the typed listener straight through, so the listener's generic type
 * fixes the reply type.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.main.BannerInfoRes;
import com.wellebex.netbus.a1.response.menu.UpgradeMsgRes;
import com.wellebex.netbus.a1.response.system.SysParamRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 系统参数、版本升级、启动广告
 */
public class SystemRequestManager {

    /**
     * 版本升级信息; isAuto marks the check the app makes by itself (not asked by the user)
     */
    public static void getUpgardeInfoRes(Context context, String curVersion, boolean isAuto, IHttpRequestListener<UpgradeMsgRes> listener) {
        RequestParams params = new RequestParams();
        // A null version is put as an empty string, so the request carries an empty value rather
        // than null.
        params.put("version", curVersion == null ? "" : curVersion);
        params.put("isAuto", isAuto);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "system.getUpgradeInfo", params, listener);
    }

    /**
     * 按代号取系统参数（SystemEnums.ParamCode）
     */
    public static void getSysParam(Context context, String paramCode, IHttpRequestListener<SysParamRes> listener) {
        RequestParams params = new RequestParams();
        // Unlike version and updateTime in the other methods, paramCode is put as given, with no
        // null substitution.
        params.put("paramCode", paramCode);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "system.getSysParam", params, listener);
    }

    /**
     * 动态参数: those changed after updateTime (all when empty)
     */
    public static void getDynamicConfig(Context context, String updateTime, IHttpRequestListener<SysParamRes> listener) {
        RequestParams params = new RequestParams();
        // Null becomes an empty string, which the method comment says asks for all parameters.
        params.put("updateTime", updateTime == null ? "" : updateTime);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "system.getDynamicConfig", params, listener);
    }

    /**
     * 启动页广告
     */
    public static void getAdvertise(Context context, IHttpRequestListener<BannerInfoRes> listener) {
        // The call takes no arguments, so an empty RequestParams is posted.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "main.getAdvertise", new RequestParams(), listener);
    }
}
