/*
 * WebView built with the layout's attributes, used when CustomWebView is inflated from XML; its
 * scroll callback only hands on to the default WebView behaviour.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.ali.fixHelper;

class CustomWebView$1 extends WebView {
    final CustomWebView outer;

    static {
        fixHelper.fixfunc(new int[]{8773, 1});
    }

    CustomWebView$1(CustomWebView customwebview, Context context, AttributeSet attrs) {
        super(context, attrs);
        outer = customwebview;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }
}
