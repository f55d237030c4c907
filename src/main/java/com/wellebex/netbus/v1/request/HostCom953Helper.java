/*
 * Requests an image-verification picture of the given type from the server and delivers it to the
 * caller's listener as a Bitmap.
 */
package com.wellebex.netbus.v1.request;

import android.graphics.Bitmap;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.enums.UserImageCodeEnum;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 图形验证码图片
 */
public class HostCom953Helper {

    /**
     * Builds the parameters, then posts the user.getImageCode method to the UDB bus URL using the
     * application context. A null imageCodeEnum fails on name() before any request is sent.
     */
    public static void requestImageCode(UserImageCodeEnum imageCodeEnum, IHttpRequestListener<Bitmap> listener) {
        RequestParams params = new RequestParams();
        // name() sends the constant's exact spelling, for example CommonImage becomes
        // "CommonImage".
        params.put("imageCodeType", imageCodeEnum.name());
        WellebexHttpManager.post(Ioc.getIoc().getApplication(), WellebexServerManager.getWellebexUdbBusUrl(), "user.getImageCode", params, listener);
    }
}
