package com.wellebex.onlinetreat.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Item-click listener for the phrase list. As AdapterView passes them, i is the clicked position
 * and l is the row id.
 */
class OnlineChatCommonPhraseEditActivity$2 implements AdapterView.OnItemClickListener {
    final OnlineChatCommonPhraseEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2876, 1});
    }

    OnlineChatCommonPhraseEditActivity$2(OnlineChatCommonPhraseEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onItemClick(AdapterView<?> adapterView, View view, int i, long l);
}
