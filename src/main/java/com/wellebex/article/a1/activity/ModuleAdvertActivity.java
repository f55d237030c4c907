package com.wellebex.article.a1.activity;

import com.ali.fixHelper;
import com.wellebex.article.a1.activity.base.ArticleDetailActivity;

public class ModuleAdvertActivity extends ArticleDetailActivity {

    static {
        // Six values, matching the six native methods in this class. The block runs before any of
        // them can be called.
        fixHelper.fixfunc(new int[]{1532, 1533, 1534, 1535, 1536, 1537});
    }

    @Override
    protected native String getJavascriptInterface();

    @Override
    protected native String getWebViewClient();

    @Override
    protected native String getWebChromeClient();

    /**
     * Only this article activity overrides getTag. The other subclasses keep the inherited
     * version.
     */
    @Override
    protected native String getTag();

    @Override
    protected native boolean isShareEnabled();

    @Override
    protected native void setCustomToolBarMeun();
}
