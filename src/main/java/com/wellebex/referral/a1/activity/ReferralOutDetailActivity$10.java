/*
 * Receives the answer of a dictionary request made by getSysParamCofnigHttp. The untyped onSuccess
 * casts and forwards to the typed one, which hands the type, the map and the isWholeview flag to
 * onEnumMap. A failure only shows the error text, so no list is stored and no wheel opens.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;
import java.util.Map;

class ReferralOutDetailActivity$10 implements IHttpRequestListener {
    static {
        fixHelper.fixfunc(new int[]{6007, 6008, 6009});
    }

    ReferralOutDetailActivity$10(final ReferralOutDetailActivity activity, final boolean isWholeview, final String type) {
        this.activity = activity;
        this.isWholeview = isWholeview;
        this.type = type;
    }

    public void onSuccess(final Map<String, String> result, final List<Map<String, String>> resultList, final String message) {
        activity.onEnumMap(type, result, isWholeview);
    }

    @Override
    public void onFail(final String errorCode, final String errorMessage) {
        activity.showToast(errorMessage);
    }

    final ReferralOutDetailActivity activity;
    final boolean isWholeview;
    final String type;

    @Override
    public void onSuccess(Object result, List resultList, String message) {
        onSuccess((Map<String, String>) result, (List<Map<String, String>>) resultList, message);
    }
}
