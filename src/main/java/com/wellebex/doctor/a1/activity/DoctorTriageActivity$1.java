/*
 * Relays section choices from the triage screen's section spinner. A parent choice goes to
 * access$000, which stores the parent and clears the chosen section id, so send turns off. A child
 * choice is read at the tapped position and goes to access$100, which sets the section id and the
 * label.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.netbus.a1.response.identity.SectionRes;
import com.ali.fixHelper;
import com.wellebex.doctor.a1.listener.IDoctorSectSelectListener;

class DoctorTriageActivity$1 implements IDoctorSectSelectListener {
    static {
        fixHelper.fixfunc(new int[]{9585, 9586});
    }

    @Override
    public void onParentSectSelected(Object parentSect, int position) {
        DoctorTriageActivity.access$000(activity, (SectionRes) parentSect);
    }

    @Override
    public void onChildSectSelected(AdapterView<?> parent, View view, int position, long id) {
        DoctorTriageActivity.access$100(activity, (SectionRes) parent.getItemAtPosition(position));
    }

    DoctorTriageActivity$1(DoctorTriageActivity activity) {
        this.activity = activity;
    }

    final DoctorTriageActivity activity;
}
