package com.wellebex.user.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;

import java.util.List;

class UserAdviceIntroRequestListener implements IHttpRequestListener{

    /**
     * Strong reference: a pending request keeps the activity reachable until it completes.
     */
    final UserAdviceIntroActivity activity;

    static {
        fixHelper.fixfunc(new int[]{2899, 2900, 2901});
    }

    UserAdviceIntroRequestListener(UserAdviceIntroActivity activity){
        this.activity = activity;
    }

    /**
     * Overload, not an override: calls made through IHttpRequestListener land on the Object
     * version below.
     */
    public void onSuccess(DocConsBizRes parsedRes, List<DocConsBizRes> parsedLists, String rawContent) {
        UserAdviceIntroActivity.access$000(activity, parsedRes);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object parsedRes, List parsedLists, String rawContent) {
        if (parsedRes instanceof DocConsBizRes) {
            onSuccess((DocConsBizRes) parsedRes, (List<DocConsBizRes>) parsedLists, rawContent);
        }
    }

    @Override
    public void onFail(String message, String rawContent) {
        activity.showToast(rawContent);
    }
}
