/*
 * Long-pressing a phrase stores it in the activity and shows a delete confirmation dialog; the
 * dialog is also kept in the activity so it can be dismissed on destroy.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.view.View;
import android.widget.AdapterView;
import com.wellebex.R;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import com.ali.fixHelper;

class OnlineChatCommonPhraseEditActivity$3 implements AdapterView.OnItemLongClickListener {
    final OnlineChatCommonPhraseEditActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{2808, 1});
    }

    OnlineChatCommonPhraseEditActivity$3(OnlineChatCommonPhraseEditActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        CommonPhraseRes res = (CommonPhraseRes) adapterView.getItemAtPosition(i);
        if (res == null) {
            // Returns true even when no phrase is found, so the press is consumed and no click
            // follows it.
            return true;
        }
        // Stored before the dialog is shown, because the confirm button deletes whatever this
        // field holds at the moment of the click.
        OnlineChatCommonPhraseEditActivity.access$002(this$0, res);
        OnlineChatCommonPhraseEditActivity.access$102(this$0, new MaterialDialog.Builder(this$0)
                .content(R.string.wellebex_onlinetreat_common_phrase_delete_confirm)
                .positiveText(R.string.wellebex_onlinetreat_ok).negativeText(R.string.wellebex_onlinetreat_cancel)
                .callback(new OnlineChatCommonPhraseEditActivity$3$1(this)).show());
        return true;
    }
}
