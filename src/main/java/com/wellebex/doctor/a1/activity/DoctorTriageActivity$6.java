/*
 * Handles a long press on a list item: for a position inside the list returned by access$700 it
 * shows a confirm dialog with the docjobs_triage_delete_doctor text, and DoctorTriageActivity$6$1
 * gets this listener and the position.
 */
package com.wellebex.doctor.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.R;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 医生长按：确认删除该医生
 */
class DoctorTriageActivity$6 implements AdapterView.OnItemLongClickListener {
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions at or past that list's size get no dialog, and returning false leaves the long
        // press unconsumed.
        if (position >= DoctorTriageActivity.access$700(activity).size()) {
            return false;
        }
        new MaterialDialog.Builder(activity).content(R.string.docjobs_triage_delete_doctor).positiveText(R.string.docjobs_triage_delete)
                .negativeText(R.string.wellebex_dialog_cancel).callback(new DoctorTriageActivity$6$1(this, position)).show();
        return true;
    }

    DoctorTriageActivity$6(DoctorTriageActivity activity) {
        this.activity = activity;
    }

    final DoctorTriageActivity activity;
}
