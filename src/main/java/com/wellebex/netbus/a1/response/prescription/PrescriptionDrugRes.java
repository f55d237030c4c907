package com.wellebex.netbus.a1.response.prescription;

/**
 * 开药表单中可选的一个药品
 */
public class PrescriptionDrugRes extends PrescriptionDrugsListRes {
}
