/*
 * Handles the reply to the article delete request sent by PatArticleDetailActivity$2. On success
 * it toasts, posts PatArticleListRefreshEvent so an open PatEducationListActivity reloads on its
 * next resume, returns RESULT_OK without data and finishes. On failure it only shows the error
 * text, and the screen stays open.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.a1.event.PatArticleListRefreshEvent;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PatArticleDetailActivity$2$1  implements IHttpRequestListener {
    final PatArticleDetailActivity$2 this$1;

    static {
        fixHelper.fixfunc(new int[]{5615, 5616, 5617});
    }

    PatArticleDetailActivity$2$1(final PatArticleDetailActivity$2 this$1) {
        this.this$1 = this$1;
    }

    public void onSuccess(Boolean data, List<Boolean> dataList, String message) {
        this$1.this$0.showToast(com.wellebex.R.string.pat_article_deleted);
        EventBus.getDefault().post(new PatArticleListRefreshEvent());
        this$1.this$0.setResult(android.app.Activity.RESULT_OK);
        this$1.this$0.finish();
    }

    @Override
    public void onSuccess(Object data, List dataList, String message) {
        // The untyped callback casts and forwards to the typed one; the Boolean payload itself is
        // never read.
        onSuccess((Boolean) data, (List<Boolean>) dataList, message);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$1.this$0.showToast(errorInfo);
    }
}
