/*
 * Row factory handed to PagedListViewDataAdapter in PatEducationListActivity.initViewData. Each
 * call returns a new PatArticleListViewHolder whatever the position, so every row is built by the
 * same holder type.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.patient.a1.viewholder.PatArticleListViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.patient.PatArticleRes;

class PatEducationListActivity$1  implements ViewHolderCreator<PatArticleRes> {
    final PatEducationListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5087, 1});
    }

    PatEducationListActivity$1(PatEducationListActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public ViewHolderBase<PatArticleRes> createViewHolder(int position) {
        return new PatArticleListViewHolder();
    }
}
