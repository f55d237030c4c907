/*
 * Click handler of CustomWebView's fail view: a tap repeats the failed post with the same url and
 * param, which hides the fail view and shows the web view again.
 */
package com.wellebex.bridge.view;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.abs.param.BaseJSONObject;

class CustomWebView$6 implements View.OnClickListener {
    final CustomWebView outer;
    final String url;
    final BaseJSONObject param;

    static {
        fixHelper.fixfunc(new int[]{8442, 1});
    }

    CustomWebView$6(CustomWebView customwebview, String s, BaseJSONObject baseJSONObject) {
        outer = customwebview;
        url = s;
        param = baseJSONObject;
    }

    @Override
    public void onClick(View view) {
        outer.loadUrl(url, param);
    }
}
