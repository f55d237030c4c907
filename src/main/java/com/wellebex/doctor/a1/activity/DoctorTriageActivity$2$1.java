/*
 * Click handler for one severity option view built in DoctorTriageActivity$2. It hands that exact
 * TextView to access$400, which selects it, deselects the rest and sets the degree from the
 * option's position.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorTriageActivity$2$1 extends OnClickEffectiveListener {
    static {
        fixHelper.fixfunc(new int[]{10292, 1});
    }

    @Override
    public void onClickEffective(View v) {
        DoctorTriageActivity.access$400(outer.activity, itemView);
    }

    DoctorTriageActivity$2$1(DoctorTriageActivity$2 outer, TextView itemView) {
        this.outer = outer;
        this.itemView = itemView;
    }

    final DoctorTriageActivity$2 outer;
    final TextView itemView;
}
