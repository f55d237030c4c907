/*
 * Configures the shared article-detail screen for a module advert page. It names the default web
 * view client, chrome client and script interface classes, which the base class passes to the page
 * fragment, and adds the share menu. It also reports a fixed string from getTag.
 */
package com.wellebex.article.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.view.web.WellebexWebViewClient;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexJavascriptInterface;
import com.wellebex.article.a1.activity.base.ArticleDetailActivity;

public class ModuleAdvertActivity extends ArticleDetailActivity {

    static {
        // Six values, one per method in this class the packer stripped. The block runs before any of
        // them can be called.
        fixHelper.fixfunc(new int[]{1532, 1533, 1534, 1535, 1536, 1537});
    }

    @Override
    protected String getJavascriptInterface() {
        return WellebexJavascriptInterface.class.getName();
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
    protected String getTag() {
        return "ModuleAdvertActivity";
    }

    @Override
    protected boolean isShareEnabled() {
        return true;
    }

    @Override
    protected void setCustomToolBarMeun() {
        // Since isShareEnabled returns true in this class, the share menu is inflated, and its
        // item is handled by the base class listener.
        if (isShareEnabled()) {
            wellebexToolBar.inflateMenu(R.menu.a1_article_menu_share);
        }
    }
}
