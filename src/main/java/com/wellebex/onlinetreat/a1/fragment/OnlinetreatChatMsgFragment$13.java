package com.wellebex.onlinetreat.a1.fragment;

import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;

/**
 * The named form of OnlinetreatChatMsgFragment's chatOperationListener (the anonymous class that OnlinetreatChatMsgFragment$13$1 belongs to): it
 * carries the outer instance for its nested listeners.
 */
abstract class OnlinetreatChatMsgFragment$13 implements OnChatOperationListener {
    final OnlinetreatChatMsgFragment this$0;

    OnlinetreatChatMsgFragment$13(OnlinetreatChatMsgFragment outer) {
        this.this$0 = outer;
    }
}
