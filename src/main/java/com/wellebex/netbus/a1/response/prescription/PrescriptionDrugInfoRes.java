/*
 * Drug details used when adding a prescription: trade and generic names, maker, specification,
 * pack size and unit, plus a usage text. The fields are protected rather than private, so
 * subclasses and classes in this package can read them without the getters.
 */
package com.wellebex.netbus.a1.response.prescription;

/**
 * 添加处方 - 药品信息
 */
public class PrescriptionDrugInfoRes {
	protected String drugTradeName;// :"商品名",
	protected String drugChemName;// :"通用名",
	protected String drugManufaturer;// :"厂家",
	protected String drugSpec;// :"药品规格",
	/**
	 * Boxed so that a missing pack count is null instead of zero.
	 */
	protected Integer minPackNum;// :5       //包装数量,
	protected String minPackUnit;// 包装单位

	/**
	 * Stored as a finished string; nothing here builds it from minPackNum and minPackUnit, so it
	 * has to be set on its own.
	 */
	protected String usageDesc;   //说明：用来显示在“处方详情”（后台查询处方药品时）的“用法”中。例如：20片/盒，36盒/箱 的格式就是通过这个方式得到。
	public String getUsageDesc() {
		return usageDesc;
	}

	public void setUsageDesc(String usageDesc) {
		this.usageDesc = usageDesc;
	}

	public String getDrugTradeName() {
		return drugTradeName;
	}

	public void setDrugTradeName(String drugTradeName) {
		this.drugTradeName = drugTradeName;
	}

	public String getDrugChemName() {
		return drugChemName;
	}

	public void setDrugChemName(String drugChemName) {
		this.drugChemName = drugChemName;
	}

	public String getDrugManufaturer() {
		return drugManufaturer;
	}

	public void setDrugManufaturer(String drugManufaturer) {
		this.drugManufaturer = drugManufaturer;
	}

	public String getDrugSpec() {
		return drugSpec;
	}

	public void setDrugSpec(String drugSpec) {
		this.drugSpec = drugSpec;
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

}
