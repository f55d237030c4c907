/*
 * Receives a saved group's member list and shows it as the screen's whole member list, replacing
 * the empty starting list. On failure only a toast appears, and the list keeps what it had.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagDetailRes;

import java.util.List;

/**
 * 分组回调
 */
class TagDetailListener implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{1394, 1395, 1396});
    }

    final PatientTagMemberActivity activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    TagDetailListener(PatientTagMemberActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(TagDetailRes t, List<TagDetailRes> list, String msg) {
        // A null list is shown as empty, so the count reads zero.
        activity.showMembers(list == null ? new java.util.ArrayList<TagDetailRes>() : list);
    }

    @Override
    public void onSuccess(Object t, List list, String msg) {
        onSuccess((TagDetailRes) t, (List<TagDetailRes>) list, msg);
    }

    @Override
    public void onFail(String errorCode, String msg) {
        activity.showToast(msg);
    }

}
