/*
 * Dialog button callback for the article detail screen: on the positive button it returns the
 * article from articleResult() to the caller with RESULT_OK and closes the screen.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PatArticleDetailActivity$1$1  extends MaterialDialog.ButtonCallback {
    final PatArticleDetailActivity$1 this$1;

    static {
        fixHelper.fixfunc(new int[]{1738, 1});
    }

    PatArticleDetailActivity$1$1(final PatArticleDetailActivity$1 this$1) {
        this.this$1 = this$1;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this$1.this$0.setResult(android.app.Activity.RESULT_OK, this$1.this$0.articleResult());
        this$1.this$0.finish();
    }
}
