/*
 * Describes one drug in a search result or list, adding a drug code to the inherited drug fields,
 * and can be written to an Android Parcel. The Parcel constructor and writeToParcel handle eight
 * fields in the same order, the code first and then seven inherited fields; any change must be
 * made on both sides, since a Parcel reads values by position.
 */
package com.wellebex.netbus.a1.response.prescription;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 药品搜索/列表中的一个药品（可随Intent传递）
 */
public class PrescriptionDrugsListRes extends PrescriptionDrugInfoRes implements Parcelable {

	/**
	 * Protected, so subclasses can read and set it directly.
	 */
	protected String drugCode;  //药品编码

	/**
	 * No-argument constructor for building an instance through the setters.
	 */
	public PrescriptionDrugsListRes() {
	}

	protected PrescriptionDrugsListRes(Parcel in) {
		drugCode = in.readString();
		drugTradeName = in.readString();
		drugChemName = in.readString();
		drugManufaturer = in.readString();
		drugSpec = in.readString();
		// readValue with the Integer class loader returns null when null was written, which keeps
		// an unset minPackNum unset after the trip.
		minPackNum = (Integer) in.readValue(Integer.class.getClassLoader());
		minPackUnit = in.readString();
		usageDesc = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(drugCode);
		dest.writeString(drugTradeName);
		dest.writeString(drugChemName);
		dest.writeString(drugManufaturer);
		dest.writeString(drugSpec);
		// writeValue rather than writeInt, because minPackNum is a boxed Integer that may be null.
		dest.writeValue(minPackNum);
		dest.writeString(minPackUnit);
		dest.writeString(usageDesc);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Required by Parcelable so the framework can recreate single instances and arrays of this
	 * type.
	 */
	public static final Creator<PrescriptionDrugsListRes> CREATOR = new Creator<PrescriptionDrugsListRes>() {
		@Override
		public PrescriptionDrugsListRes createFromParcel(Parcel in) {
			return new PrescriptionDrugsListRes(in);
		}

		@Override
		public PrescriptionDrugsListRes[] newArray(int size) {
			return new PrescriptionDrugsListRes[size];
		}
	};

	public String getDrugCode() {
		return drugCode;
	}

	public void setDrugCode(String drugCode) {
		this.drugCode = drugCode;
	}
}
