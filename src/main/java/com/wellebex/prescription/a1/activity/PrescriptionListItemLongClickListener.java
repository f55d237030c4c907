/*
 * On a long press, asks whether the drug should be deleted; the confirmation goes to
 * PrescriptionListDeleteCallback along with the pressed position.
 */
package com.wellebex.prescription.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PrescriptionListItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PrescriptionListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10486, 1});
    }

    PrescriptionListItemLongClickListener(PrescriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                          int position, long id) {
        if (position < 0 || position >= PrescriptionListActivity.access$000(activity).size()) {
            // Out-of-range positions open no dialog and leave the long press unconsumed.
            return false;
        }
        new MaterialDialog.Builder(activity).content("是否确认删除药品？").positiveText(com.wellebex.R.string.pat_ok)
                .negativeText(com.wellebex.R.string.pat_cancel).callback(new PrescriptionListDeleteCallback(this, position)).show();
        // true marks the long press as consumed.
        return true;
    }

}
