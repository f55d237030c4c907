/*
 * Callback for the request that sends a rejection reason. Success closes the edit screen, and
 * failure reports the error while the screen stays open.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 驳回原因保存请求的回调
 */
class CheckFailSaveListener implements IHttpRequestListener<Boolean> {

    final DoctorCheckFailEditActivity activity;

    CheckFailSaveListener(DoctorCheckFailEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(Boolean result, List<Boolean> lists, String message) {
        activity.finish();
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        // The screen is not finished here, so the typed reason stays in place for another save
        // attempt.
        activity.getToastor().showErrorMessage(errorNo,errorInfo,false);
    }
}
