/*
 * Holds the key returned after a prescription is added; it stays null until the setter is called.
 */
package com.wellebex.netbus.a1.response.prescription;

/**
 * 添加处方  -- 返回值
 */
public class PrescriptionResultRes {
    protected String prescriptionKey;

    public String getPrescriptionKey() {
        return prescriptionKey;
    }

    public void setPrescriptionKey(String prescriptionKey) {
        this.prescriptionKey = prescriptionKey;
    }

}
