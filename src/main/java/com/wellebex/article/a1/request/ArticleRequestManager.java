/*
 * Static article request helpers. getShareInfo sends the article id as "articleId" to the rest bus
 * URL under the method name "article.getShareInfo"; the listener receives a MenuShareRes.
 */
package com.wellebex.article.a1.request;

import android.content.Context;

import com.wellebex.volley.RequestParams;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.a1.response.menu.MenuShareRes;

/**
 * 文章相关请求
 */
public class ArticleRequestManager {

    /** 文章分享信息 */
    public static void getShareInfo(Context context, long articleId, IHttpRequestListener<MenuShareRes> listener) {
        RequestParams params = new RequestParams();
        params.put("articleId", articleId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "article.getShareInfo", params, listener);
    }
}
