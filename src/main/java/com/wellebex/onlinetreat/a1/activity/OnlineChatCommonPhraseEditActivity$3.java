package com.wellebex.onlinetreat.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * By the Android contract, returning true consumes the long press, so the plain item click does
 * not fire as well.
 */
class OnlineChatCommonPhraseEditActivity$3 implements AdapterView.OnItemLongClickListener {
    final OnlineChatCommonPhraseEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2808, 1});
    }

    OnlineChatCommonPhraseEditActivity$3(OnlineChatCommonPhraseEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l);
}
