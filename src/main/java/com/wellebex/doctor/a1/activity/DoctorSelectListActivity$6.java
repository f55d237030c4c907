/*
 * Receives the reply to one doctor-list page request. The isRefresh flag fixed at construction
 * tells both paths whether the first page or a further page was asked for. Success hands the data
 * to access$500. Failure ends the model's load, shows the server error and stops the list's
 * refresh or load-more state.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocVoListRes;

import java.util.List;

class DoctorSelectListActivity$6 implements IHttpRequestListener<DocVoListRes> {
    static {
        fixHelper.fixfunc(new int[]{7833, 7834, 7835});
    }

    public void onSuccess(DocVoListRes result, List<DocVoListRes> resultList, String message) {
        DoctorSelectListActivity.access$500(activity, result, isRefresh);
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        DoctorSelectListActivity.access$700(activity).loadComplete();
        activity.getToastor().showErrorMessage(errorCode, errorMsg, false);
        DoctorSelectListActivity.access$600(activity, isRefresh);
    }

    DoctorSelectListActivity$6(DoctorSelectListActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    final DoctorSelectListActivity activity;
    final boolean isRefresh;
}
