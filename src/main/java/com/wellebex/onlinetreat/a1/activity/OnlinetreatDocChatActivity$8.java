/*
 * A dialog button callback holding the chat activity; only onPositive is overridden, as a native
 * method, so other buttons keep the base ButtonCallback behaviour.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class OnlinetreatDocChatActivity$8 extends MaterialDialog.ButtonCallback
{

    static
    {
        fixHelper.fixfunc(new int[] {
                8879, 1
        });
    }

    OnlinetreatDocChatActivity$8(OnlinetreatDocChatActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public native void onPositive(MaterialDialog dialog);

    final OnlinetreatDocChatActivity activity;
}
