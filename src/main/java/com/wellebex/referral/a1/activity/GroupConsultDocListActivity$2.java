/*
 * Forwards a tapped row's position to GroupConsultDocListActivity.openDoctor, which opens that
 * doctor's profile.
 */
package com.wellebex.referral.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class GroupConsultDocListActivity$2 implements AdapterView.OnItemClickListener {
    final GroupConsultDocListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{1726, 1});
    }

    GroupConsultDocListActivity$2(GroupConsultDocListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this$0.openDoctor(position);
    }
}
