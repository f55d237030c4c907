/*
 * Handles the reply to saving a common phrase: a true result shows a success toast and closes the
 * screen with RESULT_OK so the edit list reloads, and a failure shows the server message.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class OnlineChatCommonPhraseAddOrAlterActivity$3 implements IHttpRequestListener<Boolean> {
    final OnlineChatCommonPhraseAddOrAlterActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1538, 1539, 1540});
    }

    OnlineChatCommonPhraseAddOrAlterActivity$3(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onSuccess(Boolean result, List<Boolean> results, String message) {
        // A null or false result leaves the screen open and shows no message.
        if (Boolean.TRUE.equals(result)) {
            this$0.showToast(R.string.wellebex_onlinetreat_save_success);
            this$0.setResult(android.app.Activity.RESULT_OK);
            this$0.finish();
        }
    }

    @Override
    public void onFail(String errorCode, String message) {
        this$0.showToast(message);
    }
}
