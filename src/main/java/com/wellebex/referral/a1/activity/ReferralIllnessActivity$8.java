/*
 * Reports the end of one report-picture upload back to the activity. Each of the three outcomes
 * calls onImageUploaded once, so the pending-upload count that addPhoto raised drops again whether
 * or not the upload worked.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.listener.MutimediaFileUploadListener;

class ReferralIllnessActivity$8 implements MutimediaFileUploadListener {
    final /* synthetic */ ReferralIllnessActivity this$0;
    final /* synthetic */ Integer val$resType;

    ReferralIllnessActivity$8(ReferralIllnessActivity referralIllnessActivity, Integer resType) {
        this.this$0 = referralIllnessActivity;
        this.val$resType = resType;
    }

    static {
        fixHelper.fixfunc(new int[]{11390, 11391, 11392});
    }

    @Override
    public void onException(String filePath, Throwable throwable) {
        // Exception and failure both pass a null URL; resType, captured when the upload started,
        // says which grid the picture was meant for.
        this$0.onImageUploaded(null, val$resType);
    }

    @Override
    public void onFiled(String message) {
        this$0.onImageUploaded(null, val$resType);
    }

    @Override
    public void onSuccess(String url, Object uploadObj) {
        // Only this outcome gives the activity a URL.
        this$0.onImageUploaded(url, val$resType);
    }
}
