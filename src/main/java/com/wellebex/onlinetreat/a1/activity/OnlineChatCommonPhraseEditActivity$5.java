package com.wellebex.onlinetreat.a1.activity;

import com.wellebex.core.adapter.PagedListDataModel;

/**
 * The named form of OnlineChatCommonPhraseEditActivity's pagedListDataHandler (the anonymous class that OnlineChatCommonPhraseEditActivity$5$1 belongs to): it
 * carries the outer instance for its nested listeners. The issue that gives pagedListDataHandler its body makes
 * this class concrete and points the field at it.
 */
abstract class OnlineChatCommonPhraseEditActivity$5 implements PagedListDataModel.PagedListDataHandler {
    final OnlineChatCommonPhraseEditActivity this$0;

    OnlineChatCommonPhraseEditActivity$5(OnlineChatCommonPhraseEditActivity outer) {
        this.this$0 = outer;
    }
}
