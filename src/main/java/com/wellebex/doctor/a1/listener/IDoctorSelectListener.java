/*
 * Callback handing the host a doctor's data and the view tapped in a doctor list.
 */
package com.wellebex.doctor.a1.listener;

import android.view.View;

import com.wellebex.netbus.a1.response.doctor.DocVoRes;

/**
 * 医生列表中选择/取消选择一位医生
 */
public interface IDoctorSelectListener {

    void onDoctorSelectRes(DocVoRes docVoRes, View view);
}
