/*
 * Receives the share-info response for the article detail activity. On success it stores the
 * result on the activity and re-enters its share flow, which can then show the panel. On failure
 * it shows the error code and message through a new Toastor for that activity.
 */
package com.wellebex.article.a1.activity.base;

import com.ali.fixHelper;
import com.wellebex.base.util.Toastor;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.menu.MenuShareRes;

import java.util.List;

/**
 * 分享相关
 */
class ArticleShareRequestListener implements IHttpRequestListener<MenuShareRes> {

    final ArticleDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{11646, 11647, 11648});
    }

    ArticleShareRequestListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MenuShareRes responseObject, List<MenuShareRes> allResponseObject, String message) {
        ArticleDetailActivity.access$000(activity, responseObject);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        new Toastor(activity).showErrorMessage(errorNo, errorInfo, false);
    }

}
