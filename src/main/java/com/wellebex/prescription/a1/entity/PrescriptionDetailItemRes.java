/*
 * Mutable bean with one int type code and seven string fields. Nothing here ties fields to a type
 * or checks the code, so a reader of the row must pick which fields to show from getItemType.
 */
package com.wellebex.prescription.a1.entity;

/**
 * 处方详情列表的一行：标题行（患者、处方号）、药品行或诊断行
 */
public class PrescriptionDetailItemRes {

	/**
	 * Values for itemType. A new instance has itemType 0, so it counts as TYPE_TITLE until
	 * setItemType is called.
	 */
	public static final int TYPE_TITLE = 0;
	public static final int TYPE_DRUG = 1;
	public static final int TYPE_DISEASES = 2;

	private int itemType;
	private String patName;
	private String prescriptionNo;
	private String drugName;
	private String drugSpec;
	private String drugUsage;
	/**
	 * drugNum is text here, unlike the Integer count in PrescriptionDrugUsageBackRes, so it is
	 * kept exactly as given.
	 */
	private String drugNum;
	private String diseases;

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	public String getPrescriptionNo() {
		return prescriptionNo;
	}

	public void setPrescriptionNo(String prescriptionNo) {
		this.prescriptionNo = prescriptionNo;
	}

	public String getDrugName() {
		return drugName;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public String getDrugSpec() {
		return drugSpec;
	}

	public void setDrugSpec(String drugSpec) {
		this.drugSpec = drugSpec;
	}

	public String getDrugUsage() {
		return drugUsage;
	}

	public void setDrugUsage(String drugUsage) {
		this.drugUsage = drugUsage;
	}

	public String getDrugNum() {
		return drugNum;
	}

	public void setDrugNum(String drugNum) {
		this.drugNum = drugNum;
	}

	public String getDiseases() {
		return diseases;
	}

	public void setDiseases(String diseases) {
		this.diseases = diseases;
	}
}
