/*
 * Builds the row holders for the hospital doctor list in ReferralAdBooksDocFragment: whatever the
 * position, it returns a new ReferralAdBooksDocListViewHolder, so every row shares one layout and
 * one way of binding.
 */
package com.wellebex.referral.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;
import com.wellebex.referral.a1.viewholder.ReferralAdBooksDocListViewHolder;

class AdBooksDocViewHolderCreator implements ViewHolderCreator<ReferralDocRes> {

    final ReferralAdBooksDocFragment fragment;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{9958, 1});
    }

    AdBooksDocViewHolderCreator(ReferralAdBooksDocFragment f) {
        fragment = f;
    }

    @Override
    public ViewHolderBase<ReferralDocRes> createViewHolder(int position) {
        return new ReferralAdBooksDocListViewHolder();
    }
}
