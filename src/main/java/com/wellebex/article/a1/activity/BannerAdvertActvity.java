package com.wellebex.article.a1.activity;

import com.ali.fixHelper;
import com.wellebex.article.a1.activity.base.ArticleDetailActivity;

public class BannerAdvertActvity extends ArticleDetailActivity {

    static {
        // Runs once when the class is initialized, so it completes before any native method below
        // can be called. The list holds five values, and there are five native methods here.
        fixHelper.fixfunc(new int[]{1491, 1492, 1493, 1494, 1495});
    }

    @Override
    protected native String getWebViewClient();

    @Override
    protected native String getWebChromeClient();

    @Override
    protected native String getJavascriptInterface();

    @Override
    protected native boolean isShareEnabled();

    @Override
    protected native void setCustomToolBarMeun();
}
