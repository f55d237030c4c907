package com.wellebex.onlinetreat.a1.fragment;

import com.wellebex.onlinetreat.a1.listener.CheckReportSaveListener;

/**
 * The named form of OnlinetreatChatMsgFragment's saveListener (the anonymous class that OnlinetreatChatMsgFragment$24$1 belongs to): it
 * carries the outer instance for its nested listeners.
 */
abstract class OnlinetreatChatMsgFragment$24 implements CheckReportSaveListener {
    final OnlinetreatChatMsgFragment this$0;

    OnlinetreatChatMsgFragment$24(OnlinetreatChatMsgFragment outer) {
        this.this$0 = outer;
    }
}
