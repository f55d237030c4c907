/*
 * Retry listener for the failure view. A tap goes through access$1000 to getAdviceDetailHttp,
 * which shows progress again and re-requests the consultation detail.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PatientReadmeActivity$3$1 extends OnClickEffectiveListener {
    final PatientReadmeActivity$3 this$1;

    static {
        fixHelper.fixfunc(new int[]{9855, 1});
    }

    PatientReadmeActivity$3$1(PatientReadmeActivity$3 this$1) {
        super();
        this.this$1 = this$1;
    }

    @Override
    public void onClickEffective(View view) {
        PatientReadmeActivity.access$1000(this$1.this$0);
    }
}
