/*
 * Receives the getConsBiz reply for UserAdviceIntroActivity. The generic onSuccess forwards only a
 * DocConsBizRes result to the typed overload, which hands it to the activity's setViewData. A
 * failure shows the error message as a toast.
 */
package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;

import java.util.List;

class UserAdviceIntroRequestListener implements IHttpRequestListener{

    final UserAdviceIntroActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2899, 2900, 2901});
    }

    UserAdviceIntroRequestListener(UserAdviceIntroActivity activity){
        this.activity = activity;
    }

    public void onSuccess(DocConsBizRes parsedRes, List<DocConsBizRes> parsedLists, String message) {
        UserAdviceIntroActivity.access$000(activity, parsedRes);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object parsedRes, List parsedLists, String message) {
        // Any other result type, including null, is dropped, so the button and page keep their
        // current state.
        if (parsedRes instanceof DocConsBizRes) {
            onSuccess((DocConsBizRes) parsedRes, (List<DocConsBizRes>) parsedLists, message);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        activity.showToast(errorMsg);
    }
}
