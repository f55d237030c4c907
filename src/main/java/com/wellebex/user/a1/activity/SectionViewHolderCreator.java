/*
 * Supplies the child-section adapter with row holders. Every call, for any viewType, builds a new
 * UserOfficeChildListViewHolder bound to the activity given at construction. initChildListView
 * passes this creator to the child list's ListViewDataAdapter.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.user.a1.viewholder.UserOfficeChildListViewHolder;
import com.ali.fixHelper;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.identity.SectionRes;

class SectionViewHolderCreator implements ViewHolderCreator<SectionRes> {
    final UserSelSectionActivity activity;

    static {
        fixHelper.fixfunc(new int[]{9798, 1});
    }

    SectionViewHolderCreator(UserSelSectionActivity activity){
        this.activity = activity;
}

    
    @Override
    @SuppressWarnings("unchecked")
    public ViewHolderBase<SectionRes> createViewHolder(int viewType) {
        return new UserOfficeChildListViewHolder(activity);
    }
    
}
