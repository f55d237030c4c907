/*
 * Builds the rows of the common phrase picker list: every row gets a new
 * OnlineChatCommonListViewHolder wired to the activity's commonPhraseListener, so checking a row
 * updates the activity's selection.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.onlinetreat.a1.viewholder.OnlineChatCommonListViewHolder;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;

class OnlineChatCommonPhraseActivity$1 implements ViewHolderCreator<CommonPhraseRes> {
    final OnlineChatCommonPhraseActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{8247, 1});
    }

    OnlineChatCommonPhraseActivity$1(OnlineChatCommonPhraseActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public ViewHolderBase<CommonPhraseRes> createViewHolder(int position) {
        // The position is ignored, and all rows share the one listener instance.
        return new OnlineChatCommonListViewHolder(this$0.commonPhraseListener);
    }
}
