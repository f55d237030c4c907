package com.wellebex.netbus.v1.request;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.enums.UserImageCodeEnum;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 图形验证码校验: true when the code is right (the intercepted operation is then let through); false
 * when it is wrong (the picture is spent); no picture to check fails with the server's message.
 */
public class HostComSysAccountHelper {

    public static void requestCheckImageCode(UserImageCodeEnum imageCodeEnum, String interceptUrl, String code, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("imageCodeType", imageCodeEnum.name());
        params.put("interceptUrl", interceptUrl == null ? "" : interceptUrl);
        params.put("code", code);
        WellebexHttpManager.post(Ioc.getIoc().getApplication(), WellebexServerManager.getWellebexUdbBusUrl(), "user.checkImageCode", params, listener);
    }
}
