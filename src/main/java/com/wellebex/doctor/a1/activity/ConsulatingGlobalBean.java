/*
 * Holds, in process memory, the order being viewed: a list screen sets it before opening the
 * detail page, which reads it back. A fresh process starts with null here.
 */
package com.wellebex.doctor.a1.activity;

import com.wellebex.netbus.a1.response.consult.ConsulationOrderRes;

/**
 * 当前查看的询证订单(列表交给详情页)
 */
class ConsulatingGlobalBean {

    private static final ConsulatingGlobalBean INSTANCE = new ConsulatingGlobalBean();

    private ConsulationOrderRes prescriptionInfo;

    static ConsulatingGlobalBean getInstance() {
        return INSTANCE;
    }

    ConsulationOrderRes getPrescriptionInfo() {
        return prescriptionInfo;
    }

    void setPrescriptionInfo(ConsulationOrderRes prescriptionInfo) {
        this.prescriptionInfo = prescriptionInfo;
    }
}
