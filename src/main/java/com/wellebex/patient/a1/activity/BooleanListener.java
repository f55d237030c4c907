/*
 * Handles the reply to the add-members request from getAddTagMemberHttp. On success it reloads the
 * group's members from the server and posts a PatientTagGroupEvent so that EventBus subscribers
 * refresh. On failure it shows the server message and still reloads, so the list again matches the
 * server.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.a1.event.PatientTagGroupEvent;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 布尔结果的请求回调
 */
class BooleanListener implements IHttpRequestListener {

    static {
        fixHelper.fixfunc(new int[]{4206, 4207, 4208});
    }

    final PatientTagMemberActivity activity;

    /**
     * 构造方法
     *
     * @param activity
     */
    BooleanListener(PatientTagMemberActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(Boolean t, List<Boolean> list, String msg) {
        activity.getTagDetailHttp();
        EventBus.getDefault().post(new PatientTagGroupEvent());
    }

    @Override
    public void onSuccess(Object t, List list, String msg) {
        // The untyped result is cast and forwarded; the Boolean value itself is never inspected.
        onSuccess((Boolean) t, (List<Boolean>) list, msg);
    }

    @Override
    public void onFail(String errorCode, String msg) {
        activity.showToast(msg);
        activity.getTagDetailHttp();
    }

}
