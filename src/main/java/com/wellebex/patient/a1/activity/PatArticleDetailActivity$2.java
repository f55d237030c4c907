/*
 * Confirm-dialog callback for deleting the shown article: only the positive button is overridden,
 * and it sends the delete request for articleId() with PatArticleDetailActivity$2$1 handling the
 * reply.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatArticleDetailActivity$2  extends MaterialDialog.ButtonCallback {

    final PatArticleDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9211, 1});
    }

    PatArticleDetailActivity$2(PatArticleDetailActivity patArticleDetailActivity) {
        this.this$0 = patArticleDetailActivity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        PatientRequestManager.deleteArticle(this$0, this$0.articleId(), new PatArticleDetailActivity$2$1(this));
    }
}
