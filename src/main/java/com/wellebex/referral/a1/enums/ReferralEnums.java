/*
 * Groups the referral enums: the ticket type with a numeric code, and the list types used by
 * consultation lists.
 */
package com.wellebex.referral.a1.enums;

/**
 * Description: 转诊枚举
 */
public class ReferralEnums {

    /**
     * 转诊单类型：单通道（一位目标医生）/ 全通道（多位目标医生，先接诊者得）
     */
    public enum TicketType {
        SINGLE(1), ALL(2);

        /**
         * Numeric code per ticket type: SINGLE is 1, ALL is 2.
         */
        private int code;

        TicketType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 会诊列表的类型：决定列表行是否显示会诊方式、摘要与标签标记
     */
    public enum ReferralType {
        Inquiry, ImmediateInquiry, TeamInquiry, InquiryReport, InquiryVideo
    }
}
