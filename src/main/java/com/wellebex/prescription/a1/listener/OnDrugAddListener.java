/*
 * Single-method callback passing an int position and a drug list response item.
 */
package com.wellebex.prescription.a1.listener;

import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;

/**
 * 药品添加监听
 */
public interface OnDrugAddListener {
    void addListener(int position, PrescriptionDrugsListRes drug);
}
