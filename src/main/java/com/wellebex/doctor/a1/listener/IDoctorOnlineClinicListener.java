/*
 * Callback carrying the position and data of the online-clinic row a doctor chose to take.
 */
package com.wellebex.doctor.a1.listener;

import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;

/**
 * 在线门诊：抢单
 */
public interface IDoctorOnlineClinicListener {

    void onPatGetClick(int position, DocOnlieUserRes itemData);
}
