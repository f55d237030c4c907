/*
 * Groups system enums whose constants each wrap a fixed string: barcode and QR code types,
 * enum-type keys, parameter codes and share types. Callers read the string through each enum's
 * getter. No method maps a string back to a constant.
 */
package com.wellebex.bridge.enums;

/**
 * 系统枚举
 */
public class SystemEnums {

    public enum QRCodeTypeEnum {
        /**
         * The code types are numeric strings, not ints: QR_AND_BAR is "1", BAR is "2" and QR is
         * "3".
         */
        QR_AND_BAR("1"),
        BAR("2"),
        QR("3");

        private String codeType;

        private QRCodeTypeEnum(String type) {
            this.codeType = type;
        }

        public String getCodeType() {
            return codeType;
        }
    }

    public enum EnumType {
        /**
         * Every EnumType string equals its constant name.
         */
        CONS_PT_PRICE("CONS_PT_PRICE"),
        SEX("SEX"), DOCTOR_MEDI_LEVEL("DOCTOR_MEDI_LEVEL"), TRIAGE_ILL_LEVEL("TRIAGE_ILL_LEVEL"),
        CONSULT_END_TYPE("CONSULT_END_TYPE"), PRP_REFUSE_REASON("PRP_REFUSE_REASON"),
        PRP_CONS_EXPIRE_TIME("PRP_CONS_EXPIRE_TIME"), PRP_ILL_STABILITY("PRP_ILL_STABILITY"),
        PRP_CRITICALITY("PRP_CRITICALITY"), PRP_SERVICE_FEE("PRP_SERVICE_FEE");

        private String enumType;

        EnumType(String enumType) {
            this.enumType = enumType;
        }

        public String getEnumType() {
            return enumType;
        }
    }

    public enum ParamCode {
        /**
         * Every paramCode string equals its constant name.
         */
        HOTLINE("HOTLINE"),
        PHOTO_TEXT_FWSM("PHOTO_TEXT_FWSM"),
        PHOTO_TEXT_FWJS("PHOTO_TEXT_FWJS"), ONLINE_SERVICE_URL("ONLINE_SERVICE_URL"),
        OLT_UNWORK_TIME_TIP("OLT_UNWORK_TIME_TIP"), DCT_INVITE_PAGE_URL("DCT_INVITE_PAGE_URL"),
        PRESCRIPT_SWITCH("PRESCRIPT_SWITCH"), VOICE_VCODE_TITLE("VOICE_VCODE_TITLE"),
        PUBLISH_ARTICLE_INTRO("PUBLISH_ARTICLE_INTRO"), REFERRAL_CSTM_SVR_PHONE_NO("REFERRAL_CSTM_SVR_PHONE_NO"),
        SELECT_HOS_AREACODE("SELECT_HOS_AREACODE");

        ParamCode(String paramCode) {
            this.paramCode = paramCode;
        }

        private String paramCode;

        public String getParamCode() {
            return paramCode;
        }
    }

    public enum AppShareEnum {
        /**
         * Unlike the other enums here, the share strings differ from the constant names; for
         * example, Article maps to "archiveShare" and KnowLedge maps to "knowledgeShare".
         */
        Hos("hospitalShare"), Article("archiveShare"), KnowLedge("knowledgeShare");

        private String shareType;

        private AppShareEnum(String shareTppe) {
            this.shareType = shareTppe;
        }

        public String getShareType() {
            return shareType;
        }
    }

}
