/*
 * Item-click handler for the consulted-patients list: it maps the tapped position to a row and,
 * when that row has a latest consultation id, asks the activity to fetch that consultation.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.patient.PatConsultListRes;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class PatientAdvicedActivity$2  extends OnItemClickEffectiveListener {

    final PatientAdvicedActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{7586, 1});
    }

    PatientAdvicedActivity$2(PatientAdvicedActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
        // Header views shift positions, e.g. with one header, position 1 is row 0; header taps and
        // out-of-range positions return early.
        int index = position - this$0.listView().getHeaderViewsCount();
        if (index < 0 || index >= this$0.adapter().getCount()) {
            return;
        }
        PatConsultListRes item = this$0.adapter().getItem(index);
        if (item.getLastConsId() != null) {
            this$0.getRecentConsultDetailRes(item.getLastConsId());
        }
    }
}
