/*
 * Reacts to a pick in the popup menu that showMenuPopupWindow builds. Items are told apart by
 * their displayed text, not by an id. The pool-in label opens a confirm dialog whose positive
 * button sends the pool-in request. Any other item, which in that menu can only be the friend chat
 * entry, opens the patient chat through access$400.
 */
package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.R;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.view.PopMenuSpinner;

class OnlineChatRoomActivity$5 implements PopMenuSpinner.OnPopMenuItemSelectListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9430, 1});
    }

    @Override
    public void onPopMenuItemSelect(PopMenuEntity item) {
        if (this$0.getString(R.string.wellebex_onlinetreat_pool_in).equals(item.getLogoName())) {
            // The shown dialog is kept in the activity's poolInDialog field.
            OnlineChatRoomActivity.access$2302(this$0, new MaterialDialog.Builder(this$0)
                    .content(R.string.wellebex_onlinetreat_pool_in_confirm)
                    .positiveText(R.string.wellebex_onlinetreat_ok).negativeText(R.string.wellebex_onlinetreat_cancel)
                    .callback(new OnlineChatRoomActivity$5$1(this)).show());
        } else {
            OnlineChatRoomActivity.access$400(this$0);
        }
    }

    OnlineChatRoomActivity$5(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
