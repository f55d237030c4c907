/*
 * Extends the drug list response with how a drug is to be taken, and keeps the whole object
 * Parcelable. The Parcel constructor lets the superclass read its fields first, then reads the
 * eleven own fields. writeToParcel writes them in the same order after the superclass, and CREATOR
 * joins the two.
 */
package com.wellebex.prescription.a1.entity;

import android.os.Parcel;

import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;

/**
 * 处方中的一个药品及其用法（总量、单次剂量、频率、天数、用法、服药说明）
 */
public class PrescriptionDrugUsageBackRes extends PrescriptionDrugsListRes {

	/**
	 * drugNum and days are boxed Integers and may be null. They go through writeValue and
	 * readValue, which keep a null, where writeInt would fail on unboxing.
	 */
	private Integer drugNum;        //总量（包装数）
	private String eachDosage;      //单次剂量
	private String eachDosageUnit;  //单次剂量单位
	private String dfCode;          //频率编码
	private String dfName;          //频率名称
	private String dfExecuteTime;   //执行时间
	private Integer days;           //天数
	private String usageCode;       //用法编码
	private String usage;           //用法名称
	private String useRemarkCode;   //服药说明编码
	private String useRemark;       //服药说明

	/**
	 * Leaves every own field null until the setters are called.
	 */
	public PrescriptionDrugUsageBackRes() {
	}

	protected PrescriptionDrugUsageBackRes(Parcel in) {
		// super(in) must come first. The superclass's fields are written first in writeToParcel,
		// and a Parcel is read strictly in write order, so reading these eleven before it would
		// shift every value.
		super(in);
		// The cast matches writeValue(drugNum) below; readValue gives back an Integer or null.
		drugNum = (Integer) in.readValue(Integer.class.getClassLoader());
		eachDosage = in.readString();
		eachDosageUnit = in.readString();
		dfCode = in.readString();
		dfName = in.readString();
		dfExecuteTime = in.readString();
		days = (Integer) in.readValue(Integer.class.getClassLoader());
		usageCode = in.readString();
		usage = in.readString();
		useRemarkCode = in.readString();
		useRemark = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Any field added here must be read at the same position in the Parcel constructor, or
		// every later value lands in the wrong field.
		super.writeToParcel(dest, flags);
		dest.writeValue(drugNum);
		dest.writeString(eachDosage);
		dest.writeString(eachDosageUnit);
		dest.writeString(dfCode);
		dest.writeString(dfName);
		dest.writeString(dfExecuteTime);
		dest.writeValue(days);
		dest.writeString(usageCode);
		dest.writeString(usage);
		dest.writeString(useRemarkCode);
		dest.writeString(useRemark);
	}

	/**
	 * Parcel reads rebuild this type through CREATOR, which calls the Parcel constructor above;
	 * newArray gives typed arrays of the given size.
	 */
	public static final Creator<PrescriptionDrugUsageBackRes> CREATOR = new Creator<PrescriptionDrugUsageBackRes>() {
		@Override
		public PrescriptionDrugUsageBackRes createFromParcel(Parcel in) {
			return new PrescriptionDrugUsageBackRes(in);
		}

		@Override
		public PrescriptionDrugUsageBackRes[] newArray(int size) {
			return new PrescriptionDrugUsageBackRes[size];
		}
	};

	public Integer getDrugNum() {
		return drugNum;
	}

	public void setDrugNum(Integer drugNum) {
		this.drugNum = drugNum;
	}

	public String getEachDosage() {
		return eachDosage;
	}

	public void setEachDosage(String eachDosage) {
		this.eachDosage = eachDosage;
	}

	public String getEachDosageUnit() {
		return eachDosageUnit;
	}

	public void setEachDosageUnit(String eachDosageUnit) {
		this.eachDosageUnit = eachDosageUnit;
	}

	public String getDfCode() {
		return dfCode;
	}

	public void setDfCode(String dfCode) {
		this.dfCode = dfCode;
	}

	public String getDfName() {
		return dfName;
	}

	public void setDfName(String dfName) {
		this.dfName = dfName;
	}

	public String getDfExecuteTime() {
		return dfExecuteTime;
	}

	public void setDfExecuteTime(String dfExecuteTime) {
		this.dfExecuteTime = dfExecuteTime;
	}

	public Integer getDays() {
		return days;
	}

	public void setDays(Integer days) {
		this.days = days;
	}

	public String getUsageCode() {
		return usageCode;
	}

	public void setUsageCode(String usageCode) {
		this.usageCode = usageCode;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getUseRemarkCode() {
		return useRemarkCode;
	}

	public void setUseRemarkCode(String useRemarkCode) {
		this.useRemarkCode = useRemarkCode;
	}

	public String getUseRemark() {
		return useRemark;
	}

	public void setUseRemark(String useRemark) {
		this.useRemark = useRemark;
	}
}
