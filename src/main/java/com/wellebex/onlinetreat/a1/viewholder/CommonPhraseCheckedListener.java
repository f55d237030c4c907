/*
 * Forwards a phrase row's checkbox toggles to the select listener held by its view holder. It
 * passes the new checked state together with the phrase that was bound when this instance was
 * created, so each rebind needs a fresh instance.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.widget.CompoundButton;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;

class CommonPhraseCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CommonPhraseRes commonPhraseRes;
    final OnlineChatCommonListViewHolder holder;

    static {
        // registers the method ids of this class
        fixHelper.fixfunc(new int[]{5069, 1});
    }

    CommonPhraseCheckedListener(OnlineChatCommonListViewHolder onlineChatOutPatientDrugListViewHolder,
                                 CommonPhraseRes commonPhraseRes) {
        holder=onlineChatOutPatientDrugListViewHolder;
        this.commonPhraseRes = commonPhraseRes;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The listener is read through the holder when the toggle happens, not captured when this
        // object is built.
        OnlineChatCommonListViewHolder.access$000(holder).onSelectClick(isChecked, commonPhraseRes);
    }
}
