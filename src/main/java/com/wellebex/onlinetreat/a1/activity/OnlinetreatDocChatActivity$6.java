package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * The named form of OnlinetreatDocChatActivity's onClickEffectListener (the anonymous class that OnlinetreatDocChatActivity$6$1 belongs to): it
 * carries the outer instance for its nested listeners.
 */
abstract class OnlinetreatDocChatActivity$6 extends OnClickEffectiveListener {
    final OnlinetreatDocChatActivity this$0;

    OnlinetreatDocChatActivity$6(OnlinetreatDocChatActivity outer) {
        this.this$0 = outer;
    }
}
