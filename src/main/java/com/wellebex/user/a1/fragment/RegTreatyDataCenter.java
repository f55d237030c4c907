/*
 * Lazily creates one shared instance that posts "user.getRegProtocol" with empty parameters and
 * caches the protocol text and code from the response. It then passes the outcome on to the
 * listener held by the RegTreatyTemp given to fetchData. The getters return null until a non-null
 * response has arrived. A later null response leaves the earlier values in place.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.response.user.UserRegProRes;
import com.wellebex.volley.RequestParams;

import java.util.List;

/**
 * 注册协议：从服务器取一次后缓存（协议文本与服务器给的代码，“100”表示可显示）
 */
public class RegTreatyDataCenter {

    private static RegTreatyDataCenter instance;

    private String regProtocol;

    private String code;

    /**
     * Synchronized so that two threads making the first call at the same moment still get the same
     * instance.
     */
    public static synchronized RegTreatyDataCenter getInstance() {
        if (instance == null) {
            instance = new RegTreatyDataCenter();
        }
        return instance;
    }

    public String getRegProtocol() {
        return regProtocol;
    }

    public String getCode() {
        return code;
    }

    /**
     * 取注册协议，缓存后交给 temp 的回调
     */
    public void fetchData(final RegTreatyTemp temp) throws FeatureNotFoundException {
        // A request with no temp, or with caller code 0, is refused before any network call is
        // made.
        if (temp == null || temp.getCallerCode() == 0) {
            throw new FeatureNotFoundException("no caller for the registration protocol");
        }
        WellebexHttpManager.post(WellebexJTApplication.getInstance(), WellebexServerManager.getWellebexUdbBusUrl(),
                "user.getRegProtocol", new RequestParams(), new IHttpRequestListener<UserRegProRes>() {
                    @Override
                    public void onSuccess(UserRegProRes result, List<UserRegProRes> resultList, String message) {
                        if (result != null) {
                            regProtocol = result.getRegProtocol();
                            code = result.getCode();
                        }
                        // The listener is read when the callback runs, not when fetchData is
                        // called, so a listener set on temp afterwards still receives the result,
                        // including a null one.
                        if (temp.getIHttpRequestListener() != null) {
                            temp.getIHttpRequestListener().onSuccess(result, resultList, message);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        if (temp.getIHttpRequestListener() != null) {
                            temp.getIHttpRequestListener().onFail(errorCode, errorMsg);
                        }
                    }
                });
    }
}
