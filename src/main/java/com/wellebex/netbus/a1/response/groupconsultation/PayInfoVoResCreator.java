/*
 * Parcelable.Creator for PayInfoVoRes: createFromParcel calls the protected constructor, and
 * newArray returns a typed array of nulls.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInfoVoResCreator implements Parcelable.Creator<PayInfoVoRes> {
        @Override
        public PayInfoVoRes createFromParcel(Parcel in) {
            return new PayInfoVoRes(in);
    }

    @Override
    public PayInfoVoRes[] newArray(int size) {
            return new PayInfoVoRes[size];
    }
}
