/*
 * Runs when the delete dialog is confirmed: it removes the drug at the long-pressed position from
 * the list activity's medList, then redraws the list and updates the save item.
 */
package com.wellebex.prescription.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;

class PrescriptionListDeleteCallback extends MaterialDialog.ButtonCallback {

    final PrescriptionListItemLongClickListener longClickListener;
    final int position;

    static {
        fixHelper.fixfunc(new int[]{5490, 1});
    }

    PrescriptionListDeleteCallback(PrescriptionListItemLongClickListener longClickListener, int position) {
        this.longClickListener = longClickListener;
        this.position = position;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // position was captured when the dialog opened, and the list is changed only here, on the
        // positive button.
        PrescriptionListActivity.access$000(longClickListener.activity).remove(position);
        PrescriptionListActivity.access$100(longClickListener.activity);
    }
}
