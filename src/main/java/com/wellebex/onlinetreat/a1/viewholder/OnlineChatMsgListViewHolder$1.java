/*
 * Click listener tied to an OnlineChatMsgListViewHolder through this$0; its onClick is declared
 * native, and the static block calls fixHelper.fixfunc when the class loads.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;

import com.ali.fixHelper;

class OnlineChatMsgListViewHolder$1 implements View.OnClickListener {
    final OnlineChatMsgListViewHolder this$0;

    static {
        fixHelper.fixfunc(new int[]{10382, 1});
    }

    OnlineChatMsgListViewHolder$1(OnlineChatMsgListViewHolder holder) {
        this.this$0 = holder;
    }

    @Override
    public native void onClick(View v);
}
