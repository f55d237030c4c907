/*
 * Carries the display text of one drug to the detail screen through an Intent. Every field is a
 * String, so the screen shows the text as given. Parcel writing and reading use the same
 * five-field order; changing one order without the other shifts every later field.
 */
package com.wellebex.prescription.a1.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 药品详情页显示的一个药品：名称、规格、厂家、数量与用法
 */
class PrescriptionDrugDetailsRes implements Parcelable {

    private String drugName;
    private String drugSpec;
    private String drugManufaturer;
    private String drugNum;
    private String drugUsage;

    PrescriptionDrugDetailsRes(String drugName, String drugSpec, String drugManufaturer, String drugNum, String drugUsage) {
        this.drugName = drugName;
        this.drugSpec = drugSpec;
        this.drugManufaturer = drugManufaturer;
        this.drugNum = drugNum;
        this.drugUsage = drugUsage;
    }

    /**
     * The reads must follow writeToParcel exactly: name, spec, manufacturer, number, usage.
     */
    private PrescriptionDrugDetailsRes(Parcel in) {
        drugName = in.readString();
        drugSpec = in.readString();
        drugManufaturer = in.readString();
        drugNum = in.readString();
        drugUsage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(drugName);
        dest.writeString(drugSpec);
        dest.writeString(drugManufaturer);
        dest.writeString(drugNum);
        dest.writeString(drugUsage);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * Android finds this CREATOR by name through reflection when getParcelableExtra rebuilds the
     * object, so it must stay public static final.
     */
    public static final Creator<PrescriptionDrugDetailsRes> CREATOR = new Creator<PrescriptionDrugDetailsRes>() {
        @Override
        public PrescriptionDrugDetailsRes createFromParcel(Parcel in) {
            return new PrescriptionDrugDetailsRes(in);
        }

        @Override
        public PrescriptionDrugDetailsRes[] newArray(int size) {
            return new PrescriptionDrugDetailsRes[size];
        }
    };

    String getDrugName() {
        return drugName;
    }

    String getDrugSpec() {
        return drugSpec;
    }

    String getDrugManufaturer() {
        return drugManufaturer;
    }

    String getDrugNum() {
        return drugNum;
    }

    String getDrugUsage() {
        return drugUsage;
    }
}
