package com.wellebex.onlinetreat.a1.activity;

import android.support.v7.widget.Toolbar;

/**
 * The named form of OnlinetreatDocChatActivity's onMenuItemClickListener (the anonymous class that OnlinetreatDocChatActivity$1$1 belongs to): it
 * carries the outer instance for its nested listeners.
 */
abstract class OnlinetreatDocChatActivity$1 implements Toolbar.OnMenuItemClickListener {
    final OnlinetreatDocChatActivity this$0;

    OnlinetreatDocChatActivity$1(OnlinetreatDocChatActivity outer) {
        this.this$0 = outer;
    }
}
