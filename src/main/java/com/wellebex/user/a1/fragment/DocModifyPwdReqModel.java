/*
 * Password-change request sent to the user bus rather than the business bus. Each setter adds one
 * field, which is skipped when null.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.netbus.v1.manager.WellebexServerManager;

/**
 * 修改登录密码 → Boolean
 */
public class DocModifyPwdReqModel extends BaseReqModel {

    public DocModifyPwdReqModel() {
        super(WellebexServerManager.getWellebexUdbBusUrl(), "user.modifyPassword");
    }

    public void setNewPwd(String newPwd) {
        put("newPwd", newPwd);
    }

    public void setOldPwd(String oldPwd) {
        put("oldPwd", oldPwd);
    }

    public void setUserToken(String userToken) {
        put("userToken", userToken);
    }
}
