/*
 * Request for the doctor's base info, sent to the business bus with no fields.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.netbus.v1.manager.WellebexServerManager;

/**
 * 医生个人信息 → DocDetailInfoRes
 */
public class ActionDocMobileInfoRequestModel extends BaseReqModel {

    public ActionDocMobileInfoRequestModel() {
        super(WellebexServerManager.getWellebexRestBusUrl(), "doctor.getBaseInfo");
    }
}
