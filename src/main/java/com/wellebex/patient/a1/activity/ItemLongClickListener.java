/*
 * Opens the delete confirmation for a long-pressed member, using the same header-adjusted index as
 * item clicks.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * 成员列表的item长按监听
 */
class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    static {
        fixHelper.fixfunc(new int[]{1955, 1});
    }

    final PatientTagMemberActivity activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    ItemLongClickListener(PatientTagMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        int index = arg2 - activity.listView().getHeaderViewsCount();
        if (index < 0 || index >= activity.adapter().getCount()) {
            // Returning false leaves the press unconsumed for the header or an out-of-range row;
            // true below marks it handled, so no normal click follows.
            return false;
        }
        activity.showDelConfirmDialog(activity.adapter().getItem(index));
        return true;
    }
}
