/*
 * Pairs a consultation type with its default price, both held as Strings. DocBaseInfoRes collects
 * these in its defaultParamList.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 医生参数实体
 */
public class DocDefaultParamRes {
    /**
     * 会诊编码
     */
    private String consType;

    /**
     * 默认价格
     */
    private String defaultConsPrice;

    /**
     * Calls Object's constructor only; the fields stay null until set.
     */
    public DocDefaultParamRes() {
        super();
    }

    public String getConsType() {
        return consType;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    /**
     * The price is a String, so a caller needing a number must parse it and handle null or text
     * that is not numeric.
     */
    public String getDefaultConsPrice() {
        return defaultConsPrice;
    }

    public void setDefaultConsPrice(String defaultConsPrice) {
        this.defaultConsPrice = defaultConsPrice;
    }
}
