/*
 * Parcelable.Creator for PayInfoRes: createFromParcel calls the protected constructor, and
 * newArray returns a typed array of nulls.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInfoResCreator implements Parcelable.Creator<PayInfoRes> {
        @Override
        public PayInfoRes createFromParcel(Parcel in) {
            return new PayInfoRes(in);
    }

    @Override
    public PayInfoRes[] newArray(int size) {
            return new PayInfoRes[size];
    }
}
