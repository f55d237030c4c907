/*
 * Lets an article screen give its WebView to code that needs it.
 */
package com.wellebex.article.a1.listener;

import android.webkit.WebView;

/**
 * 文章页面取得其中的WebView
 */
public interface IArticleWebViewListener {

    WebView getCustomWebView();
}
