/*
 * Opens the patient detail screen for a tapped member, passing that member's patient id as an
 * extra.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import android.content.Intent;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

/**
 * item点击监听
 */
class ItemClickListener extends OnItemClickEffectiveListener {

    static {
        fixHelper.fixfunc(new int[]{1961, 1});
    }

    final PatientTagMemberActivity activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    ItemClickListener(PatientTagMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> adapterView, View view, int position,
                                            long Id) {
        // List positions include the header view that holds the name editor, so the header count
        // is subtracted first. With one header, position 1 is member 0, and a tap on the header
        // gives -1, which the range check ignores.
        int index = position - activity.listView().getHeaderViewsCount();
        if (index < 0 || index >= activity.adapter().getCount()) {
            return;
        }
        Intent intent = new Intent(activity, PatientDetailActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, activity.adapter().getItem(index).getPatId());
        activity.startActivity(intent);
    }
}
