/*
 * Handles the consultation-detail request. Every outcome first ends the progress that
 * getConsultInDetailHttp started. A null response shows the empty view, and a response switches to
 * the content view and fills it. A failure shows the message and the failure view, and a click on
 * that view retries.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;

import java.util.List;

class GroupConsultInDetailActivity$7 implements IHttpRequestListener {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{3424, 3425, 3426});
    }

    GroupConsultInDetailActivity$7(GroupConsultInDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onFail(String errorCode, String message) {
        GroupConsultInDetailActivity.access$1800(this$0);
        this$0.showToast(message);
        // Each failure gives the failure view that setViewByStatus returns a fresh retry listener.
        GroupConsultInDetailActivity.access$2100(this$0, GroupConsultInDetailActivity.access$2000())
                .setOnClickListener(new GroupConsultInDetailActivity$7$1(this));
    }

    public void onSuccess(GroupConsultDetailRes response, List<GroupConsultDetailRes> arrayList, String message) {
        GroupConsultInDetailActivity.access$1200(this$0);
        // Null details leave nothing to show, so the empty view replaces the content.
        if (response == null) {
            GroupConsultInDetailActivity.access$1400(this$0, GroupConsultInDetailActivity.access$1300());
            return;
        }
        GroupConsultInDetailActivity.access$1600(this$0, GroupConsultInDetailActivity.access$1500());
        GroupConsultInDetailActivity.access$1700(this$0, response);
    }

    @Override
    public void onSuccess(Object response, List arrayList, String message) {
        onSuccess((GroupConsultDetailRes) response, (List<GroupConsultDetailRes>) arrayList, message);
    }
}
