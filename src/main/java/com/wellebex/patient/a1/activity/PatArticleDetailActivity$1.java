/*
 * Handles a click on the article detail screen by asking for confirmation before sending. The
 * answer goes to PatArticleDetailActivity$1$1, which receives this listener and through it the
 * activity.
 */
package com.wellebex.patient.a1.activity;

import com.wellebex.ui.materialdialogs.MaterialDialog;
import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class PatArticleDetailActivity$1  extends OnClickEffectiveListener {
    /**
     * Owning activity; it stays reachable for as long as the view keeps this listener.
     */
    final PatArticleDetailActivity this$0;

    PatArticleDetailActivity$1(PatArticleDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClickEffective(View v) {
        // The dialog uses the activity as its context, so the activity must still be alive when
        // the click arrives; only the callback decides what each button does.
        new MaterialDialog.Builder(this$0).content(com.wellebex.R.string.pat_article_send_confirm).positiveText(com.wellebex.R.string.pat_ok)
                .negativeText(com.wellebex.R.string.pat_cancel).callback(new PatArticleDetailActivity$1$1(this)).show();
    }
}
