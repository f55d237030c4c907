/*
 * Upload listener for one picture of the given resource type. Each of the three outcomes calls
 * onImageUploaded, so the uploadImageNum counter raised in addPhoto falls back even when the
 * upload fails. Success passes the sequence string as the image URL; exception and failure pass
 * null, which shows a toast.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.listener.MutimediaFileUploadListener;

class ReferralMedicalRecordActivity$9 implements MutimediaFileUploadListener {
    final ReferralMedicalRecordActivity this$0;
    final Integer val$resType;

    static {
        fixHelper.fixfunc(new int[]{5080, 5081, 5082});
    }

    ReferralMedicalRecordActivity$9(ReferralMedicalRecordActivity referralMedicalRecordActivity, Integer resType) {
        this.this$0 = referralMedicalRecordActivity;
        this.val$resType = resType;
    }

    @Override
    public void onException(String sequence, Throwable e) {
        // The Throwable is dropped; the null URL alone marks the failure.
        this$0.onImageUploaded(null, val$resType);
    }

    @Override
    public void onSuccess(String sequence, Object result) {
        this$0.onImageUploaded(sequence, val$resType);
    }

    @Override
    public void onFiled(String sequence) {
        this$0.onImageUploaded(null, val$resType);
    }
}
