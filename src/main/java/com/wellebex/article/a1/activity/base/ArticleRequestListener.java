/*
 * Holds the article detail activity it was built with and receives a Boolean-typed HTTP result;
 * both callbacks are declared native, so what they do with the result is not written in Java.
 */
package com.wellebex.article.a1.activity.base;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class ArticleRequestListener implements IHttpRequestListener<Boolean> {

    final ArticleDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{11271, 11272, 11273});
    }

    ArticleRequestListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onSuccess(Boolean responseObject, List<Boolean> allResponseObject, String message);

    @Override
    public native void onFail(String errorNo, String errorInfo);
}
