/*
 * Bean pairing the protocol text with its address and a result code. Nothing in this file checks
 * the code, so a caller compares it with "100" itself before using the text.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 注册协议
 */
public class UserRegProRes {

    /**
     * 协议内容
     */
    private String regProtocol;

    /**
     * 协议地址
     */
    private String protocolUrl;

    /**
     * "100" 成功
     */
    private String code;

    public String getRegProtocol() {
        return regProtocol;
    }

    public void setRegProtocol(String regProtocol) {
        this.regProtocol = regProtocol;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
