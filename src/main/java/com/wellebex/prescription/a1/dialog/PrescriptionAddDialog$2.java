/*
 * Confirm handler for PrescriptionAddDialog: an accepted click sends the edit box's current text
 * to the listener, if one is set, and then closes the dialog. The dialog closes even when there is
 * no listener, and the text is then dropped.
 */
package com.wellebex.prescription.a1.dialog;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnClickEffectiveListener;

class PrescriptionAddDialog$2 extends OnClickEffectiveListener {
    final PrescriptionAddDialog this$0;

    static {
        fixHelper.fixfunc(new int[]{6465, 1});
    }

    PrescriptionAddDialog$2(PrescriptionAddDialog dialog) {
        super();
        this$0 = dialog;
    }

    @Override
    public void onClickEffective(View view) {
        if (PrescriptionAddDialog.access$100(this$0) != null) {
            PrescriptionAddDialog.access$100(this$0).onAdd(PrescriptionAddDialog.access$000(this$0).getText().toString());
        }
        this$0.dismiss();
    }

}
