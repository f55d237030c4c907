/*
 * initChildListView sets this listener on the child-section list. A tap passes its position to
 * access$300, which returns the selected parent and child sections to the caller and finishes the
 * activity.
 */
package com.wellebex.user.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

class SectionParentItemClickListener implements AdapterView.OnItemClickListener {
    final UserSelSectionActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9809, 1});
    }

    SectionParentItemClickListener(UserSelSectionActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        UserSelSectionActivity.access$300(activity, position);
    }
}
