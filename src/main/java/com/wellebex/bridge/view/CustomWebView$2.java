/*
 * WebView used when CustomWebView is created in code without attributes; like the attribute
 * variant, its scroll callback only calls the default.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.webkit.WebView;

import com.ali.fixHelper;

class CustomWebView$2 extends WebView {
    final CustomWebView outer;

    static {
        fixHelper.fixfunc(new int[]{8766, 1});
    }

    CustomWebView$2(CustomWebView customwebview, Context context) {
        super(context);
        outer = customwebview;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
