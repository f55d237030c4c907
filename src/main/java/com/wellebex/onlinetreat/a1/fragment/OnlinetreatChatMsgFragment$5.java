package com.wellebex.onlinetreat.a1.fragment;

import android.view.View;

/**
 * The named form of OnlinetreatChatMsgFragment's clickListener (the anonymous class that OnlinetreatChatMsgFragment$5$1 belongs to): it
 * carries the outer instance for its nested listeners.
 */
abstract class OnlinetreatChatMsgFragment$5 implements View.OnClickListener {
    final OnlinetreatChatMsgFragment this$0;

    OnlinetreatChatMsgFragment$5(OnlinetreatChatMsgFragment outer) {
        this.this$0 = outer;
    }
}
