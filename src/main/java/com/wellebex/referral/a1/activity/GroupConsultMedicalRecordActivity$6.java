/*
 * Reports the end of one image upload to the activity, together with the image's resource type.
 * Success passes filePath on, while a failed upload and an exception both pass null. Each of the
 * three callbacks calls onImageUploaded once, so the activity's pending-upload count drops
 * whichever way the upload ends.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.listener.MutimediaFileUploadListener;

class GroupConsultMedicalRecordActivity$6 implements MutimediaFileUploadListener {
  final GroupConsultMedicalRecordActivity activity;
  final Integer resType;

  static {
      fixHelper.fixfunc(new int[]{1680, 1681, 1682});
  }

  GroupConsultMedicalRecordActivity$6(GroupConsultMedicalRecordActivity activity, Integer resType) {

      this.activity = activity;
      this.resType = resType;
  }

  @Override
  public void onSuccess(String filePath, Object result) {
      activity.onImageUploaded(filePath, resType);
  }

  @Override
  public void onFiled(String filePath) {
      activity.onImageUploaded(null, resType);
  }

  @Override
  public void onException(String filePath, Throwable throwable) {
      activity.onImageUploaded(null, resType);
  }
}
