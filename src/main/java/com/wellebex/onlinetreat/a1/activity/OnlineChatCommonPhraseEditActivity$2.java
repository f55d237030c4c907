/*
 * Opens the alter screen for the tapped phrase, passing its text, id and sequence with isAdd
 * false, and waits for the result so the edit list can reload after a save.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.view.View;
import android.content.Intent;
import android.widget.AdapterView;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;

import com.ali.fixHelper;

class OnlineChatCommonPhraseEditActivity$2 implements AdapterView.OnItemClickListener {
    final OnlineChatCommonPhraseEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2876, 1});
    }

    OnlineChatCommonPhraseEditActivity$2(OnlineChatCommonPhraseEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        CommonPhraseRes res = (CommonPhraseRes) adapterView.getItemAtPosition(i);
        // Positions for which the adapter returns no phrase are ignored.
        if (res == null) {
            return;
        }
        Intent intent = new Intent(this$0, OnlineChatCommonPhraseAddOrAlterActivity.class);
        intent.putExtra("isAdd", false);
        intent.putExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE, res.getContent());
        // The id extra must be present; without it the alter screen closes at once.
        intent.putExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE_ID, res.getCommonPhraseId());
        intent.putExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE_SEQ, res.getSeq());
        // The alter screen returns RESULT_OK only after a successful save, and that result
        // triggers the reload here.
        this$0.startActivityForResult(intent, OnlinetreatChatContants.REQUEST_CODE_EDIT_COMMON_WORDS);
    }
}
