/*
 * Click listener for the consultation screen's action button. A tap calls back into
 * PatientReadmeActivity through access$000, which runs receiveTreatHttps to send the
 * receive-consultation request.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientReadmeActivity$1 extends OnClickEffectiveListener {
    final PatientReadmeActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3151, 1});
    }

    PatientReadmeActivity$1(PatientReadmeActivity this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void onClickEffective(View view) {
        PatientReadmeActivity.access$000(this$0);
    }
}
