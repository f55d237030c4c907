/*
 * Supplies the member adapter with a PatientTagMemberViewHolder for each row, each built with the
 * activity. Every row gets the same holder type, because the position argument is not used.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.patient.a1.viewholder.PatientTagMemberViewHolder;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.tag.TagDetailRes;

/**
 * 成员列表的ViewHolder创建器
 */
class TagMemberViewHolderCreator implements ViewHolderCreator<TagDetailRes> {

    static {
        fixHelper.fixfunc(new int[]{2061, 1});
    }

    final PatientTagMemberActivity activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    TagMemberViewHolderCreator(PatientTagMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public ViewHolderBase<TagDetailRes> createViewHolder(int position) {
        return new PatientTagMemberViewHolder(activity);
    }
}
