/*
 * Builds the row holders for ReferralDocFragment's doctor list: for every position it returns a
 * new ReferralDocListViewHolder and hands it the fragment, which implements the holder's
 * DocItemViewClickListener for selection and detail taps.
 */
package com.wellebex.referral.a1.fragment;

import com.ali.fixHelper;
import com.wellebex.referral.a1.viewholder.ReferralDocListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

class ReferralDocViewHolderCreator implements ViewHolderCreator<ReferralDocRes> {
    final ReferralDocFragment fragment;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{6479, 1});
    }

    ReferralDocViewHolderCreator(ReferralDocFragment f) {
        fragment = f;
    }

    @Override
    public ViewHolderBase<ReferralDocRes> createViewHolder(int position) {
        return new ReferralDocListViewHolder(fragment);
    }
}
