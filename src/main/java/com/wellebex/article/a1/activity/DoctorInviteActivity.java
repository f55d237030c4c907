package com.wellebex.article.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.article.a1.activity.base.ArticleDetailActivity;

/**
 * 医务号首页
 */
public class DoctorInviteActivity extends ArticleDetailActivity  {

    static {
        // Runs at class initialization, before any instance exists. The list holds five values,
        // one for each of the five native methods here.
        fixHelper.fixfunc(new int[]{9063, 9064, 9065, 9066, 9067});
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

    /**
     * This field is separate from the base class field of the same name. Fields hide rather than
     * override, so base class code keeps using its own listener.
     */
    Toolbar.OnMenuItemClickListener menuItemOnCLickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2897, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

}
