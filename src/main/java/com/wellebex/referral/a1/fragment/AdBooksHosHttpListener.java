/*
 * Receives the reply to the city and hospital request sent by
 * ReferralAdBooksHosFragment.getHosListHttp. Both outcomes first end the progress that call
 * started. A failure shows the fail view with a retry click, and a success passes the city list to
 * showCities.
 */
package com.wellebex.referral.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.referral.ReferralCityRes;

import java.util.List;

class AdBooksHosHttpListener implements IHttpRequestListener {

    final ReferralAdBooksHosFragment fragment;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{6911, 6912, 6913});
    }

    AdBooksHosHttpListener(ReferralAdBooksHosFragment f) {
        fragment = f;
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        fragment.endProgress();
        // setViewByStatus returns the fail view, so the retry listener is attached to it here;
        // each failure attaches a new one.
        fragment.setViewByStatus(ReferralAdBooksHosFragment.FAIL_VIEW).setOnClickListener(new AdBooksHosClickListener(this));
    }

    public void onSuccess(ReferralCityRes object, List<ReferralCityRes> list, String message) {
        fragment.endProgress();
        fragment.showCities(list);
    }

    @Override
    public void onSuccess(Object object, List list, String message) {
        onSuccess((ReferralCityRes) object, (List<ReferralCityRes>) list, message);
    }
}
