package com.wellebex.onlinetreat.a1.fragment;

import com.wellebex.onlinetreat.a1.listener.CheckReportSaveListener;

/**
 * The named form of OnlinetreatChatMsgFragment's saveListener (the anonymous class that OnlinetreatChatMsgFragment$24$1 belongs to): it
 * carries the outer instance for its nested listeners. The issue that gives saveListener its body makes
 * this class concrete and points the field at it.
 */
abstract class OnlinetreatChatMsgFragment$24 implements CheckReportSaveListener {
    final OnlinetreatChatMsgFragment this$0;

    OnlinetreatChatMsgFragment$24(OnlinetreatChatMsgFragment outer) {
        this.this$0 = outer;
    }
}
