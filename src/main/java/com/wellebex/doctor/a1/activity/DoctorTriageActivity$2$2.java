/*
 * Click handler for the retry item shown when loading the severity options fails. It requests the
 * option list again through getSeriousDegreeHttp, and the new reply rebuilds the row.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class DoctorTriageActivity$2$2 extends OnClickEffectiveListener {
    static {
        fixHelper.fixfunc(new int[]{10343, 1});
    }

    @Override
    public void onClickEffective(View v) {
        outer.activity.getSeriousDegreeHttp();
    }

    DoctorTriageActivity$2$2(DoctorTriageActivity$2 outer) {
        this.outer = outer;
    }

    final DoctorTriageActivity$2 outer;
}
