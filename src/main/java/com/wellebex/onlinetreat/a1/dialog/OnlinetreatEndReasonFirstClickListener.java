/*
 * Handles a click on a reason row. It reads the row's index from its tag and closes the dialog. It
 * then reports the reason at that index, and the index itself, to the dialog's listener.
 */
package com.wellebex.onlinetreat.a1.dialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class OnlinetreatEndReasonFirstClickListener extends OnClickEffectiveListener{

    private final OnlinetreatEndReasonDialog dialog;

    static {
        fixHelper.fixfunc(new int[]{54, 1});
    }

    OnlinetreatEndReasonFirstClickListener(OnlinetreatEndReasonDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClickEffective(View view) {
        int index = (Integer) view.getTag();
        dialog.dismiss();
        OnlinetreatEndReasonDialog.access$100(dialog).onItemSelect(OnlinetreatEndReasonDialog.access$000(dialog)[index], index);
    }
}
