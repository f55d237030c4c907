package com.wellebex.prescription.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * Item taps on the drug list. position counts rows as the ListView sees them, so any header views
 * shift it away from the index in the data list.
 */
class PrescriptionListItemClickListener extends OnItemClickEffectiveListener {

    final PrescriptionListActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10482, 1});
    }

    PrescriptionListItemClickListener(PrescriptionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onItemClickEffective(AdapterView<?> parent,
                                            View view, int position, long id);
}
