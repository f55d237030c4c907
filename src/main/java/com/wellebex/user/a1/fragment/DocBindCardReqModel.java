/*
 * Bind-card request on the business bus. It has no setters, so callers add its fields through the
 * public put.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.netbus.v1.manager.WellebexServerManager;

/**
 * 绑定收款银行卡：docId, cardNo, idNo, mobileTel
 */
public class DocBindCardReqModel extends BaseReqModel {

    public DocBindCardReqModel() {
        super(WellebexServerManager.getWellebexRestBusUrl(), "doctor.bindCard");
    }
}
