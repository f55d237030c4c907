/*
 * Parcelable holder for the licence picture path and the refusal reason, so both can be passed in
 * an intent or a bundle.
 */
package com.wellebex.user.a1.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 执业证信息：已上传的图片地址与审核不通过的原因
 */
public class UserLicenceRes implements Parcelable {

    /** 执业证图片地址 */
    public String texturePath;
    /** 审核不通过原因 */
    public String expression;

    public UserLicenceRes() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them. Changing one order
     * without the other swaps the two values.
     */
    protected UserLicenceRes(Parcel in) {
        texturePath = in.readString();
        expression = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(texturePath);
        dest.writeString(expression);
    }

    @Override
    public int describeContents() {
        // The object holds no file descriptors, so no contents flags are set.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a parcel.
     */
    public static final Creator<UserLicenceRes> CREATOR = new Creator<UserLicenceRes>() {
        @Override
        public UserLicenceRes createFromParcel(Parcel in) {
            return new UserLicenceRes(in);
        }

        @Override
        public UserLicenceRes[] newArray(int size) {
            return new UserLicenceRes[size];
        }
    };
}
