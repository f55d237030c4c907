/*
 * Shows a web page through the shared article-detail screen. It supplies the default web view
 * client, chrome client and script interface by class name, and a toolbar menu whose one handled
 * item opens the invite record screen. The base class calls setCustomToolBarMeun after installing
 * its own share listener, so the listener set here replaces it for this page.
 */
package com.wellebex.article.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.doctor.a1.activity.DoctorInviteRecordActivity;
import com.wellebex.bridge.view.web.WellebexJavascriptInterface;
import com.wellebex.bridge.view.web.WellebexWebChromeClient;
import com.wellebex.bridge.view.web.WellebexWebViewClient;
import com.wellebex.article.a1.activity.base.ArticleDetailActivity;

/**
 * 医务号首页
 */
public class DoctorInviteActivity extends ArticleDetailActivity  {

    static {
        // Runs at class initialization, before any instance exists. The list holds five values,
        // one for each of the five methods here the packer stripped.
        fixHelper.fixfunc(new int[]{9063, 9064, 9065, 9066, 9067});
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
        // This page's own menu: the record of the doctors invited.
        wellebexToolBar.inflateMenu(R.menu.a1_article_menu_invite);
        wellebexToolBar.setOnMenuItemClickListener(menuItemOnCLickListener);
    }

    /**
     * Every menu click is consumed by returning true, but only the invite record item starts a new
     * activity; other items do nothing.
     */
    Toolbar.OnMenuItemClickListener menuItemOnCLickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2897, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.articleInviteRecordItem) {
                // The explicit intent carries no extras.
                startActivity(new Intent(DoctorInviteActivity.this, DoctorInviteRecordActivity.class));
            }
            return true;
        }
    };

}
