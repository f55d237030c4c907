/*
 * Pairs an end-of-consultation code with its reason text. code is the value to compare or send,
 * and name is the text to display.
 */
package com.wellebex.netbus.a1.response.consult;

/**
 * 结束咨询原因（CONSULT_END_TYPE）
 */
public class ConsulationEndTreatRes {

    private String code;  // 结束类型，见MessageEnums.ConsEndType
    private String name;  // 原因文字

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
