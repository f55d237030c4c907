/*
 * Diagnosis entry with an ICD code, its description and a flag set on the client side, which can
 * be passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order: code, then name, then the flag byte. If that order differs, a
 * record read back gets its values shifted.
 */
package com.wellebex.netbus.a1.response.prescription;

import android.os.Parcel;
import android.os.Parcelable;

public class PrescriptionDiagnosisListRes implements Parcelable {
    private String icdCode;// 疾病诊断ICD-10编码,
	private String icdName;// 疾病诊断ICD-10编码描述,

    private boolean isAdded;   //用来标识列表中的值是否已被添加，由前端添加。

    public PrescriptionDiagnosisListRes() {
    }

    public PrescriptionDiagnosisListRes(Parcel in) {
        icdCode = in.readString();
        icdName = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isAdded = in.readByte() != 0;
    }

    /**
     * Android uses this CREATOR to rebuild instances from a Parcel; newArray only allocates an
     * array of nulls of the given size.
     */
    public static Creator<PrescriptionDiagnosisListRes> CREATOR = new Creator<PrescriptionDiagnosisListRes>() {
        @Override
        public PrescriptionDiagnosisListRes createFromParcel(Parcel in) {
            return new PrescriptionDiagnosisListRes(in);
        }

        @Override
        public PrescriptionDiagnosisListRes[] newArray(int size) {
            return new PrescriptionDiagnosisListRes[size];
        }
    };

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(icdCode);
        parcel.writeString(icdName);
        parcel.writeByte((byte) (isAdded ? 1 : 0));
    }


}
