/*
 * Click handler for one row of ReferralHosListAdapter. It captures the row's entity, check icon
 * and position. It forwards the click to the adapter's OnHosSelListener and then syncs the icon
 * with the entity's checked flag.
 */
package com.wellebex.referral.a1.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.referral.ReferralHosRes;

class ReferralHosListAdapter$1 extends OnClickEffectiveListener {
    final /* synthetic */ ReferralHosListAdapter this$0;
    final /* synthetic */ ImageView val$imageView;
    final /* synthetic */ ReferralHosRes val$itemData;
    final /* synthetic */ int val$position;

    static {
        fixHelper.fixfunc(new int[]{1348, 1});
    }

    ReferralHosListAdapter$1(ReferralHosListAdapter referralHosListAdapter, ReferralHosRes referralHosRes, ImageView imageView, int i) {
        this.this$0 = referralHosListAdapter;
        this.val$itemData = referralHosRes;
        this.val$imageView = imageView;
        this.val$position = i;
    }

    public void onClickEffective(View view) {
        // With no listener the entity is left alone, and the icon is only redrawn from its current
        // state.
        if (this$0.getListener() != null) {
            this$0.getListener().onSelHos(val$position, val$itemData);
        }
        // The flag is read after the listener runs, so a change the listener makes to isChecked
        // shows at once without notifyDataSetChanged.
        val$imageView.setSelected(val$itemData.isChecked());
    }
}
