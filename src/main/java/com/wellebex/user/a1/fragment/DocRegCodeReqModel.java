/*
 * Sends the flow type as callerCode along with the phone number.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.netbus.v1.manager.WellebexServerManager;

/**
 * 注册/找回密码的短信验证码 → Boolean（流程由 DoctorDataCenter 的 callerCode 决定）
 */
public class DocRegCodeReqModel extends BaseReqModel {

    public DocRegCodeReqModel() {
        super(WellebexServerManager.getWellebexUdbBusUrl(), "user.sendSmsCode");
        // callerCode is read once, when the object is built, so set it in DoctorDataCenter before
        // creating this model.
        put("callerCode", String.valueOf(DoctorDataCenter.getInstance().callerCode));
    }

    public void setPhoneNum(String phoneNum) {
        put("phoneNum", phoneNum);
    }
}
