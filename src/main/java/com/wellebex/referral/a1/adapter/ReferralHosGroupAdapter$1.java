/*
 * Click listener for one hospital row of ReferralHosGroupAdapter. It keeps the adapter and the
 * row's entity, and its onClick is declared native.
 */
package com.wellebex.referral.a1.adapter;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.referral.a1.entity.ReferralAdBooksHosLocalRes;

class ReferralHosGroupAdapter$1 implements View.OnClickListener {
    final /* synthetic */ ReferralHosGroupAdapter this$0;
    /**
     * The entity of the row this listener was created for, fixed at construction.
     */
    final /* synthetic */ ReferralAdBooksHosLocalRes val$itemData;

    static {
        fixHelper.fixfunc(new int[]{1576, 1});
    }

    ReferralHosGroupAdapter$1(ReferralHosGroupAdapter referralHosGroupAdapter, ReferralAdBooksHosLocalRes referralAdBooksHosLocalRes) {
        this.this$0 = referralHosGroupAdapter;
        this.val$itemData = referralAdBooksHosLocalRes;
    }

    public native void onClick(View view);
}
