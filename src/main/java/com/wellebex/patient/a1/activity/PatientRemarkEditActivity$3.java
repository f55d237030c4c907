/*
 * Handles the save-remark reply. A failure shows the server message and leaves the editor open.
 * Success returns the text that was sent, under PatientDetailActivity.REMARK with RESULT_OK, and
 * closes the screen. That text was captured when the request was made, so typing after the request
 * does not change what is returned.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import android.content.Intent;
import android.app.Activity;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class PatientRemarkEditActivity$3 implements IHttpRequestListener {
    final PatientRemarkEditActivity this$0;
    final String val$curEditText;

    static {
        fixHelper.fixfunc(new int[]{2810, 2811, 2812});
    }

    PatientRemarkEditActivity$3(PatientRemarkEditActivity this$0, String curEditText) {
        this.this$0 = this$0;
        val$curEditText = curEditText;
    }

    @Override
    public void onFail(String code, String msg) {
        this$0.showToast(msg);
    }

    public void onSuccess(Boolean data, List<Boolean> dataList, String msg) {
        // The detail shows the remark as it was sent.
        Intent intent = new Intent();
        intent.putExtra(PatientDetailActivity.REMARK, val$curEditText);
        this$0.setResult(Activity.RESULT_OK, intent);
        this$0.finish();
    }
    // bridge method
    @Override
    public void onSuccess(Object data, List dataList, String msg) {
        // A data value that is not a Boolean is turned into its string and parsed, so only the
        // text true in any case gives true; null data becomes the string null and gives false.
        onSuccess(data instanceof Boolean ? (Boolean) data : Boolean.valueOf(String.valueOf(data)), (List<Boolean>) dataList, msg);
    }

}
