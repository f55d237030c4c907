/*
 * Reply handler for the add-patient request. On success it toasts, marks the captured row object
 * as my patient and posts PatientStoredEvent; on failure it only toasts the error text.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import de.greenrobot.event.EventBus;
import com.wellebex.patient.a1.event.PatientStoredEvent;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.patient.PatConsultListRes;

import java.util.List;

class PatientAdvicedActivity$7  implements IHttpRequestListener {

    final PatientAdvicedActivity this$0;
    final PatConsultListRes val$patConsultListRes;

    static {
        fixHelper.fixfunc(new int[]{7494, 7495, 7496});
    }

    PatientAdvicedActivity$7(PatientAdvicedActivity activity, PatConsultListRes patConsultListRes) {
        this.this$0 = activity;
        this.val$patConsultListRes = patConsultListRes;
    }

    public void onSuccess(Boolean data, List<Boolean> dataList, String message) {
        this$0.showToast(com.wellebex.R.string.pat_adviced_added);
        // Only the in-memory row object is changed; no list reload is requested here.
        val$patConsultListRes.setIsMyPat(true);
        // Posted on the default EventBus; PatientAdvicedActivity itself registers for no events.
        EventBus.getDefault().post(new PatientStoredEvent());
    }

    @Override
    public void onSuccess(Object data, List dataList, String message) {
        onSuccess((Boolean) data, (List<Boolean>) dataList, message);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$0.showToast(errorInfo);
    }
}
