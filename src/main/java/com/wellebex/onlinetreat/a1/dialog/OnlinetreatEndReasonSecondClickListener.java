/*
 * Handles a click on the special row of the end reason dialog; it only dismisses the dialog and
 * reports nothing to the listener.
 */
package com.wellebex.onlinetreat.a1.dialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class OnlinetreatEndReasonSecondClickListener extends OnClickEffectiveListener{

    private final OnlinetreatEndReasonDialog dialog;

    static {
        fixHelper.fixfunc(new int[]{3050, 1});
    }

    OnlinetreatEndReasonSecondClickListener(OnlinetreatEndReasonDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClickEffective(View view) {
        dialog.dismiss();
    }
}
