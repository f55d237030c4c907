/*
 * Callbacks DoctorSecSelectSpinner fires: one for a first-level section pick, then one for a
 * second-level pick with the raw list-click arguments.
 */
package com.wellebex.doctor.a1.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * 科室选择(一级科室、二级科室)
 */
public interface IDoctorSectSelectListener {

    void onParentSectSelected(Object parentSect, int position);

    void onChildSectSelected(AdapterView<?> parent, View view, int position, long id);
}
