/*
 * Request to change the doctor's introduction; the text is added only when setIntroduce is called
 * with a non-null value.
 */
package com.wellebex.user.a1.activity;

/**
 * 修改医生资料（简介）
 */
public class DocUpdateService extends WellebexNetBusService {

    public DocUpdateService() {
        super("doctor.updateIntroduce");
    }

    public void setIntroduce(String introduce) {
        put("introduce", introduce);
    }
}
