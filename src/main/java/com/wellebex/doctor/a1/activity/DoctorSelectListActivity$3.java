/*
 * Passes section choices from the section spinner to the picker activity. A parent choice is only
 * recorded through access$200 and does not reload anything. A child choice is read from the
 * adapter at the tapped position; access$300 sets the section filter from it and reloads the list.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.netbus.a1.response.identity.SectionRes;
import com.ali.fixHelper;
import com.wellebex.doctor.a1.listener.IDoctorSectSelectListener;

class DoctorSelectListActivity$3 implements IDoctorSectSelectListener {
    static {
        fixHelper.fixfunc(new int[]{7661, 7662});
    }

    @Override
    public void onParentSectSelected(Object parentSect, int position) {
        DoctorSelectListActivity.access$200(activity, (SectionRes) parentSect);
    }

    @Override
    public void onChildSectSelected(AdapterView<?> parent, View view, int position, long id) {
        DoctorSelectListActivity.access$300(activity, (SectionRes) parent.getItemAtPosition(position));
    }

    DoctorSelectListActivity$3(DoctorSelectListActivity activity) {
        this.activity = activity;
    }

    final DoctorSelectListActivity activity;
}
