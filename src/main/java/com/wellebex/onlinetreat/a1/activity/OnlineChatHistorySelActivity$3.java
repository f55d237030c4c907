package com.wellebex.onlinetreat.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * The named form of OnlineChatHistorySelActivity's onMenuItemClickListener (the anonymous class that OnlineChatHistorySelActivity$3$1 belongs to): it
 * carries the outer instance for its nested listeners.
 */
class OnlineChatHistorySelActivity$3 implements Toolbar.OnMenuItemClickListener {
    final OnlineChatHistorySelActivity this$0;

    OnlineChatHistorySelActivity$3(OnlineChatHistorySelActivity outer) {
        this.this$0 = outer;
    }

    /** Confirm: with records chosen, asks before the case goes into the pool. */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (OnlineChatHistorySelActivity.access$000(this$0).isEmpty()) {
            this$0.showToast(R.string.wellebex_onlinetreat_history_sel_none);
        } else {
            OnlineChatHistorySelActivity.access$102(this$0, new MaterialDialog.Builder(this$0).content(R.string.wellebex_onlinetreat_pool_in_confirm)
                    .positiveText(R.string.wellebex_onlinetreat_ok).negativeText(R.string.wellebex_onlinetreat_cancel)
                    .callback(new OnlineChatHistorySelActivity$3$1(this)).show());
        }
        // Every toolbar menu click is reported as handled.
        return true;
    }
}
