package com.wellebex.onlinetreat.a1.activity;

import android.support.v7.widget.Toolbar;

/**
 * The named form of OnlineChatHistorySelActivity's onMenuItemClickListener (the anonymous class that OnlineChatHistorySelActivity$3$1 belongs to): it
 * carries the outer instance for its nested listeners. The issue that gives onMenuItemClickListener its body makes
 * this class concrete and points the field at it.
 */
abstract class OnlineChatHistorySelActivity$3 implements Toolbar.OnMenuItemClickListener {
    final OnlineChatHistorySelActivity this$0;

    OnlineChatHistorySelActivity$3(OnlineChatHistorySelActivity outer) {
        this.this$0 = outer;
    }
}
