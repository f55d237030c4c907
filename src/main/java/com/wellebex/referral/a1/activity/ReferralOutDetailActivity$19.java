/*
 * Upload callback for one picked picture. Success passes the message on as the uploaded URL, while
 * failure and exception pass null. Each of the three callbacks therefore reaches onImageUploaded
 * and lowers the in-flight count that addPhoto raised.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.listener.MutimediaFileUploadListener;

class ReferralOutDetailActivity$19 implements MutimediaFileUploadListener {
    static {
        fixHelper.fixfunc(new int[]{6118, 6119, 6120});
    }

    ReferralOutDetailActivity$19(ReferralOutDetailActivity activity, Integer resType) {
        this.activity = activity;
        this.resType = resType;

    }

    final ReferralOutDetailActivity activity;
    final Integer resType;

    @Override
    public void onSuccess(String message, Object result) {
        activity.onImageUploaded(message, resType);
    }

    @Override
    public void onFiled(String message) {
        activity.onImageUploaded(null, resType);
    }

    @Override
    public void onException(String message, Throwable throwable) {
        activity.onImageUploaded(null, resType);
    }
}
