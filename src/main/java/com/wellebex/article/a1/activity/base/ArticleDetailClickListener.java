/*
 * Forwards each click on a share panel button to the activity's onSharePanelClick, which tells the
 * buttons apart by comparing the clicked view with its stored fields.
 */
package com.wellebex.article.a1.activity.base;

import android.view.View;

import com.ali.fixHelper;

/**
 * 点击头部返回
 */
class ArticleDetailClickListener implements View.OnClickListener {

    final ArticleDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{11571, 1});
    }

    ArticleDetailClickListener(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onSharePanelClick(view);
    }
}
