package com.wellebex.patient.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class PatientAdvicedActivity$2  extends OnItemClickEffectiveListener {

    /**
     * Outer activity that the item click acts on; it stays reachable while this listener is
     * attached.
     */
    final PatientAdvicedActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7586, 1});
    }

    PatientAdvicedActivity$2(PatientAdvicedActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
}
