/*
 * Turns the audit-failure reply into the numbered list that UserAuditFailActivity shows. The
 * generic onSuccess forwards only String results to the typed overload, which parses the text as a
 * JSON array of strings. A failure shows the error message as a toast.
 */
package com.wellebex.user.a1.activity;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class UserAuditFailRequestListener implements IHttpRequestListener{

    final UserAuditFailActivity activity;

    static {
        fixHelper.fixfunc(new int[]{4043, 4044, 4045});
    }

    UserAuditFailRequestListener(UserAuditFailActivity activity){
        this.activity = activity;
    }

    public void onSuccess(String parsedRes, List<String> parsedLists, String message) {
        // 原因列表是 JSON 数组文本，逐条编号显示
        List<String> reasons = parsedRes == null ? null : JSON.parseArray(parsedRes, String.class);
        StringBuilder text = new StringBuilder();
        if (reasons != null) {
            for (int i = 0; i < reasons.size(); i++) {
                // A line break goes only between entries: reasons a and b give "1. a", a break,
                // then "2. b", with nothing after the last.
                if (text.length() > 0) {
                    text.append('\n');
                }
                // Numbering starts at 1, one higher than the list index.
                text.append(i + 1).append(". ").append(reasons.get(i));
            }
        }
        // The text is always set, so a null or empty reply clears any reasons shown earlier.
        UserAuditFailActivity.access$000(activity).setText(text.toString());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object parsedRes, List parsedLists, String message) {
        // Results that are not Strings, including null, are ignored, and the text keeps its
        // previous value.
        if (parsedRes instanceof String) {
            onSuccess((String) parsedRes, (List<String>) parsedLists, message);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        activity.showToast(errorMsg);
    }
}
