package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.core.adapter.PagedListDataModel;

/**
 * The named form of OnlineChatCommonPhraseActivity's pagedListDataHandler (the anonymous class that OnlineChatCommonPhraseActivity$4$1 belongs to): it
 * carries the outer instance for its nested listeners. The issue that gives pagedListDataHandler its body makes
 * this class concrete and points the field at it.
 */
abstract class OnlineChatCommonPhraseActivity$4 implements PagedListDataModel.PagedListDataHandler {
    final OnlineChatCommonPhraseActivity this$0;

    OnlineChatCommonPhraseActivity$4(OnlineChatCommonPhraseActivity outer) {
        this.this$0 = outer;
    }
}
