/*
 * Parcelable creator for SecurityQuestionRes: rebuilds one item from a parcel through its Parcel
 * constructor and allocates arrays of the requested size whose slots start as null.
 */
package com.wellebex.netbus.v1.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class SecurityQuestionRes$1 implements Parcelable.Creator {
    static {
        fixHelper.fixfunc(new int[]{10464, 10465, 10466, 10467});
    }

    @Override
    public SecurityQuestionRes createFromParcel(Parcel in){
        return new SecurityQuestionRes(in);
    }

    @Override
    public SecurityQuestionRes[] newArray(int size){
        return new SecurityQuestionRes[size];
    }
}
