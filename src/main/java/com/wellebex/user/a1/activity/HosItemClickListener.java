/*
 * Turns a tap on a hospital row into a selection. It reads the row's item from the AdapterView and
 * calls selectHospital only when that item is a HosRes. Because instanceof is false for null, a
 * null item or any other type is ignored.
 */
package com.wellebex.user.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.identity.HosRes;
import com.wellebex.core.listener.OnItemClickEffectiveListener;

class HosItemClickListener extends OnItemClickEffectiveListener {
    final UserSelHosActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9138, 1});
    }

    HosItemClickListener(UserSelHosActivity activity){
        this.activity = activity;
}

    @Override
    public void onItemClickEffective(AdapterView<?> parent, View view,
    int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof HosRes) {
            activity.selectHospital((HosRes) item);
        }
    }}
