package com.wellebex.netbus.a1.response.prescription;

/**
 * 咨询单患者基本信息(开处方用)
 */
public class ConsPatientBasicInfoRes {

    /**
     * Birth date kept as a String with no parsing.
     */
    private String BIRTHDAY;  // 出生日期

    /**
     * Getter and setter keep the upper-case field name in their own names.
     */
    public String getBIRTHDAY() {
        return BIRTHDAY;
    }

    public void setBIRTHDAY(String BIRTHDAY) {
        this.BIRTHDAY = BIRTHDAY;
    }
}
