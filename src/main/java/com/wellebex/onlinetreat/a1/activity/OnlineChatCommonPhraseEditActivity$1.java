/*
 * Row factory for the phrase edit list: every position gets a new
 * OnlineChatCommonEditListViewHolder with no listener, and taps and long presses go through the
 * list's own item listeners instead.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.onlinetreat.a1.viewholder.OnlineChatCommonEditListViewHolder;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;

class OnlineChatCommonPhraseEditActivity$1 implements ViewHolderCreator<CommonPhraseRes> {
    final OnlineChatCommonPhraseEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2913, 1});
    }

    OnlineChatCommonPhraseEditActivity$1(OnlineChatCommonPhraseEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public ViewHolderBase<CommonPhraseRes> createViewHolder(int position) {
        return new OnlineChatCommonEditListViewHolder();
    }
}
