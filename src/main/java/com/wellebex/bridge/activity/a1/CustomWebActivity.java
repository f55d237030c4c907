/*
 * Opens a web page inside an ArticleDetailFragment under a toolbar. The page title, URL and a
 * business type come from the intent extras bizTitle, bizUrl and bizType. They are read once in
 * initLayout and passed to the fragment as arguments.
 */
package com.wellebex.bridge.activity.a1;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.article.a1.fragment.ArticleDetailFragment;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;

public class CustomWebActivity extends WellebexBaseActivity{
    private FragmentManager fragmentManager;
    private String bizTitle;
    private String bizUrl;
    private int bizType;

    @InjectView
    private Toolbar wellebexToolBar;

    static {
        fixHelper.fixfunc(new int[]{6362, 6363, 6364, 6365, 6366});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_bridge_activity_custom_web;
    }

    @Override
    protected void initLayout() {
        // The extras must be read before initViewData, which uses bizTitle and bizUrl.
        setWellebexToolBar(wellebexToolBar);
        getBundleData();
        initViewData();
    }


    private void getBundleData() {
        bizTitle = getIntent().getStringExtra("bizTitle");
        bizUrl = getIntent().getStringExtra("bizUrl");
        // A missing bizType becomes 0; missing strings become null.
        bizType = getIntent().getIntExtra("bizType", 0);
    }

    private void initViewData() {
        wellebexToolBar.setTitle(bizTitle);
        fragmentManager = getSupportFragmentManager();
        initFragment(bizType, R.id.customWebContainer);
    }


    private void initFragment(int type, int key) {
        // 网页由文章详情页面加载（bizUrl 为地址，bizType 为业务类型）
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, bizUrl);
        bundle.putString(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE, bizTitle);
        bundle.putInt("bizType", type);
        fragment.setArguments(bundle);
        // replace discards any fragment already in the container, and commitAllowingStateLoss
        // still commits after the state has been saved, at the cost of the transaction being lost
        // on restore.
        fragmentManager.beginTransaction().replace(key, fragment).commitAllowingStateLoss();
    }
}
