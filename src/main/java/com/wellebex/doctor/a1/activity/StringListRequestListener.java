/*
 * Callback for the consultation price list request. The prices arrive as a single comma-separated
 * string in data, and dataList is ignored. A failure shows the server's error as a toast.
 */
package com.wellebex.doctor.a1.activity;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class StringListRequestListener implements IHttpRequestListener {

    final DoctorCooperationSetActivity activity;

    StringListRequestListener(DoctorCooperationSetActivity activity) {
        this.activity = activity;
    }

    static {
        fixHelper.fixfunc(new int[] { 5752, 5753, 5754 });
    }

    /**
     * onPriceList splits the string and replaces the spinner's entries.
     */
    public void onSuccess(String data, List<String> dataList, String message) {
        activity.onPriceList(data);
    }

    @Override
    public void onFail(String errorCode, String errorMessage) {
        // Without the list the price is typed.
        activity.getToastor().showErrorMessage(errorCode, errorMessage, false);
    }

    @Override
    public void onSuccess(Object data, List dataList, String message) {
        onSuccess((String) data, (List<String>) dataList, message);
    }

}
