/*
 * Default chrome client of CustomWebView, which only drives its progress bar: at 45 the bar shows
 * 45 and stays visible, and at 100 or above it is hidden.
 */
package com.wellebex.bridge.view;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ali.fixHelper;

class CustomWebView$3 extends WebChromeClient {
    final CustomWebView outer;

    static {
        fixHelper.fixfunc(new int[]{8763, 1});
    }

    CustomWebView$3(CustomWebView customwebview) {
        super();
        outer = customwebview;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        CustomWebView.access$000(outer, newProgress, newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
