/*
 * Licence upload request; the picture is sent as a Base64 string, such as one from
 * ImageUtil.getBase64StrFromByte.
 */
package com.wellebex.user.a1.activity;

/**
 * 上传执业证（applyFlag 为 true 时同时提交认证申请）→ Boolean
 */
public class UploadDoctorLicenceService extends WellebexNetBusService {

    public UploadDoctorLicenceService() {
        super("doctor.uploadLicence");
    }

    /** 执业证图片的 Base64 */
    public void setLicencePic(String licencePic) {
        put("licencePic", licencePic);
    }

    public void setApplyFlag(boolean applyFlag) {
        // Sent as the text "true" or "false".
        put("applyFlag", String.valueOf(applyFlag));
    }
}
