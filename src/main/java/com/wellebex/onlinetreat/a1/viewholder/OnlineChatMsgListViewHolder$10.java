/*
 * Long-press listener for adapter items, tied to an OnlineChatMsgListViewHolder through this$0.
 * Its onItemLongClick is declared native, and fixHelper.fixfunc runs from the static block when
 * the class loads.
 */
package com.wellebex.onlinetreat.a1.viewholder;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class OnlineChatMsgListViewHolder$10 implements AdapterView.OnItemLongClickListener {
    final OnlineChatMsgListViewHolder this$0;

    static {
        fixHelper.fixfunc(new int[]{2704, 1});
    }

    OnlineChatMsgListViewHolder$10(OnlineChatMsgListViewHolder holder) {
        this.this$0 = holder;
    }

    @Override
    public native boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
