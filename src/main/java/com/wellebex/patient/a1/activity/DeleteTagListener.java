/*
 * Handles the server reply to removing one member from a saved group. On success it drops the
 * member from the shown list through patDeleteTask, without a reload, and posts
 * PatientTagGroupEvent so group lists elsewhere refresh. On failure it only shows the message,
 * leaving the list unchanged.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.a1.event.PatientTagGroupEvent;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagDetailRes;

import java.util.List;

/**
 * 移除成员的回调
 *
 */
class DeleteTagListener implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{2081, 2082, 2083});
    }

    final PatientTagMemberActivity activity;

    /**
     * The adapter item whose removal was requested; patDeleteTask finds it in the list with
     * List.remove.
     */
    final TagDetailRes tagDetailRes;

    public void onSuccess(Boolean t, List<Boolean> list, String msg) {
        activity.patDeleteTask(tagDetailRes);
        EventBus.getDefault().post(new PatientTagGroupEvent());
    }

    @Override
    public void onSuccess(Object t, List list, String msg) {
        onSuccess((Boolean) t, (List<Boolean>) list, msg);
    }

    @Override
    public void onFail(String errorCode, String msg) {
        activity.showToast(msg);
    }

    DeleteTagListener(PatientTagMemberActivity activity, TagDetailRes tagDetailRes) {
        this.activity = activity;
        this.tagDetailRes = tagDetailRes;
    }

}
