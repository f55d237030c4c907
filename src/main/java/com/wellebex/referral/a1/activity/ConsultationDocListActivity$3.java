/*
 * Row factory for the doctor list adapter of ConsultationDocListActivity: every call, whatever the
 * position, yields a new ConsultationDocViewHolder, and that holder renders one DocVoRes.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.referral.a1.viewholder.ConsultationDocViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;

class ConsultationDocListActivity$3 implements ViewHolderCreator<DocVoRes> {
    final ConsultationDocListActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5017, 1});
    }

    ConsultationDocListActivity$3(ConsultationDocListActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public ViewHolderBase<DocVoRes> createViewHolder(int position) {
        return new ConsultationDocViewHolder();
    }
}
