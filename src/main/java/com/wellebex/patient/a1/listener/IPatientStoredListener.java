/*
 * Declares the callback for adding a consulting patient row to my patients.
 */
package com.wellebex.patient.a1.listener;

import com.wellebex.netbus.a1.response.patient.PatConsultListRes;

/**
 * 问诊患者行的"加入我的患者"回调
 */
public interface IPatientStoredListener {

    void patientAdd(PatConsultListRes patConsultListRes);
}
