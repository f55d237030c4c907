/*
 * Groups a drug directory by type: one type name with the list of second-level entries under it,
 * both null until set.
 */
package com.wellebex.netbus.a1.response.prescription;

import java.util.List;

/**
 * 药品目录
 */
public class PrescriptionDrugDirectoryRes {

	/**
	 * 药品类型
	 */
	private String drugTypeName;

	/***
	 * 该类型的所有药品
	 */
	private List<PrescriptionDrugDirectorySecondRes> items;

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public void setDrugTypeName(String drugTypeName) {
        this.drugTypeName = drugTypeName;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<PrescriptionDrugDirectorySecondRes> getItems() {
        return items;
    }

    public void setItems(List<PrescriptionDrugDirectorySecondRes> items) {
        this.items = items;
    }
}
