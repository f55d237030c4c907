package com.wellebex.netbus.a1.response.prescription;

import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

/**
 * 开药表单中手工录入的一个药品及其用法
 */
public class PrescriptionDrugRes extends PrescriptionDrugUsageBackRes {
}
