/*
 * Retry handler for the hospital list: AdBooksHosHttpListener attaches it to the fail view, and a
 * click reaches the fragment through that listener and runs getHosListHttp again, which restarts
 * the progress and the request.
 */
package com.wellebex.referral.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class AdBooksHosClickListener extends OnClickEffectiveListener {

    final AdBooksHosHttpListener listener;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{3227, 1});
    }

    AdBooksHosClickListener(AdBooksHosHttpListener l) {
        listener = l;
    }

    @Override
    public void onClickEffective(View view) {
        listener.fragment.getHosListHttp();
    }
}
