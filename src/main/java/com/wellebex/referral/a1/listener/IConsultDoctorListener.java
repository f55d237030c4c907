/*
 * Callback receiving a consultation doctor together with whether it is now selected.
 */
package com.wellebex.referral.a1.listener;

import com.wellebex.netbus.a1.response.doctor.DocVoRes;

/**
 * Description: 会诊医生勾选回调
 */
public interface IConsultDoctorListener {
    void onConsultDoctorSelect(DocVoRes doc, boolean isDoctorSelected);
}
