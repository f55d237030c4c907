/*
 * Handles the login prompt's buttons for the article detail activity: the positive button calls
 * the activity's toLoginJumpIntent and the negative button dismisses the dialog.
 */
package com.wellebex.article.a1.activity.base;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 退出对话框
 */
class ArticleDialogCallback extends MaterialDialog.ButtonCallback {

    final ArticleDetailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{11240, 11241});
    }

    ArticleDialogCallback(ArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.toLoginJumpIntent();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
