/*
 * Describes one second-level drug category in the drug directory by its type code and display
 * name.
 */
package com.wellebex.netbus.a1.response.prescription;

/**
 * 药品目录 - 二级分类
 */
public class PrescriptionDrugDirectorySecondRes {

	/**
	 * 药品类型编码
	 */
	private String drugTypeCode;

	/**
	 * 药品类型名称
	 */
	private String drugTypeName;

    /**
     * The code is returned as stored; it is not checked or normalised here.
     */
    public String getDrugTypeCode() {
        return drugTypeCode;
    }

    public void setDrugTypeCode(String drugTypeCode) {
        this.drugTypeCode = drugTypeCode;
    }

    public String getDrugTypeName() {
        return drugTypeName;
    }

    public void setDrugTypeName(String drugTypeName) {
        this.drugTypeName = drugTypeName;
    }
}
