package com.wellebex.onlinetreat.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.view.PopMenuSpinner;

/**
 * Receives the PopMenuEntity picked from a PopMenuSpinner. The nested dialog callback reaches the
 * activity through this listener's this$0.
 */
class OnlineChatRoomActivity$5 implements PopMenuSpinner.OnPopMenuItemSelectListener {
    final OnlineChatRoomActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{9430, 1});
    }

    @Override
    public native void onPopMenuItemSelect(PopMenuEntity item);

    OnlineChatRoomActivity$5(OnlineChatRoomActivity activity) {
        this.this$0 = activity;
    }
}
