package com.wellebex.prescription.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * Returning true from onItemLongClick consumes the gesture, so Android does not also fire the
 * normal item click. Returning false lets it through.
 */
class PrescriptionListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PrescriptionListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10486, 1});
    }

    PrescriptionListItemLongClickListener(PrescriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public native boolean onItemLongClick(AdapterView<?> parent, View view,
                                          int position, long id);

}
