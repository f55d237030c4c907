/*
 * Handles the reply to saving the group's name and member ids. On success it posts
 * PatientTagGroupEvent so group lists reload, sets RESULT_OK for the screen that started this one,
 * and closes. On failure it shows the message and keeps the screen open, so the user can save
 * again.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.a1.event.PatientTagGroupEvent;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

import java.util.List;

/**
 * 分组信息的请求回调
 */
class TagVoListListener implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{4228, 4229, 4230});
    }

    final PatientTagMemberActivity activity;

    public void onSuccess(TagVoRes t, List<TagVoRes> list, String msg) {
        EventBus.getDefault().post(new PatientTagGroupEvent());
        // The result is set before finish, so the calling screen receives RESULT_OK.
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onSuccess(Object t, List list, String msg) {
        onSuccess((TagVoRes) t, (List<TagVoRes>) list, msg);
    }

    @Override
    public void onFail(String errorCode, String msg) {
        activity.showToast(msg);
    }

    /**
     * 构造方法
     *
     * @param activity
     */
    TagVoListListener(PatientTagMemberActivity activity) {
        this.activity = activity;
    }


}
