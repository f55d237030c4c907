package com.wellebex.article.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.view.web.WellebexWebViewClient;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexJavascriptInterface;
import com.wellebex.article.a1.activity.base.ArticleDetailActivity;

public class BannerAdvertActvity extends ArticleDetailActivity {

    static {
        // Runs once when the class is initialized, so it completes before any method below
        // can be called. The list holds five values, one per method the packer stripped.
        fixHelper.fixfunc(new int[]{1491, 1492, 1493, 1494, 1495});
    }

    @Override
    protected String getWebViewClient() {
        return WellebexWebViewClient.class.getName();
    }

    @Override
    protected String getWebChromeClient() {
        return WellebexWebChromeClient.class.getName();
    }

    @Override
    protected String getJavascriptInterface() {
        return WellebexJavascriptInterface.class.getName();
    }

    @Override
    protected boolean isShareEnabled() {
        return true;
    }

    @Override
    protected void setCustomToolBarMeun() {
        if (isShareEnabled()) {
            wellebexToolBar.inflateMenu(R.menu.a1_article_menu_share);
        }
    }
}
