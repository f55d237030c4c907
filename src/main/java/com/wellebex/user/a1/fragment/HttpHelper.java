/*
 * Lazily created singleton that posts any BaseReqModel through WellebexHttpManager.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;

/**
 * 发出一个 *ReqModel 请求；结果按 listener 的类型解析后回到主线程
 */
public class HttpHelper {

    private static HttpHelper instance;

    public static synchronized HttpHelper getInstance() {
        if (instance == null) {
            instance = new HttpHelper();
        }
        return instance;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void request(IHttpRequestListener listener, BaseReqModel reqModel) {
        // Uses the application context, so the request holds no activity and callers need not pass
        // one.
        WellebexHttpManager.post(WellebexJTApplication.getInstance(), reqModel.getUrl(), reqModel.getMethod(),
                reqModel.getParams(), listener);
    }
}
