/*
 * Plain mutable holder for one drug line of a prescription: a code, generic and trade names, pack
 * size and unit, and a specification. Every field starts null and changes only through its setter,
 * and PscriptVo keeps a list of these as its items.
 */
package com.wellebex.netbus.a1.response.prescription;

public class OltPrescriptionMedDetailDto {

	private String drugCode;  //药品编码
	
	private String medChemName;   //通用名
	
	private String medName;   //商品名

	/**
	 * Boxed Integer, so an absent pack count stays null; unboxing it without a null check throws.
	 */
	private Integer minPackNum;   //包装数量
	
	private String minPackUnit;  //包装单位
	
	private String medSpecificaions;  //药品规格

	public String getDrugCode() {
		return drugCode;
	}

	public void setDrugCode(String drugCode) {
		this.drugCode = drugCode;
	}

	public String getMedChemName() {
		return medChemName;
	}

	public void setMedChemName(String medChemName) {
		this.medChemName = medChemName;
	}

	public String getMedName() {
		return medName;
	}

	public void setMedName(String medName) {
		this.medName = medName;
	}

	public Integer getMinPackNum() {
		return minPackNum;
	}

	public void setMinPackNum(Integer minPackNum) {
		this.minPackNum = minPackNum;
	}

	public String getMinPackUnit() {
		return minPackUnit;
	}

	public void setMinPackUnit(String minPackUnit) {
		this.minPackUnit = minPackUnit;
	}

	public String getMedSpecificaions() {
		return medSpecificaions;
	}

	public void setMedSpecificaions(String medSpecificaions) {
		this.medSpecificaions = medSpecificaions;
	}
	
}
