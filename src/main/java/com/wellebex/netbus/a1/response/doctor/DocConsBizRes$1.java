package com.wellebex.netbus.a1.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class DocConsBizRes$1 implements Parcelable.Creator {
    static {
        // Runs once when the class is initialised, before either method can be called.
        fixHelper.fixfunc(new int[]{9003, 9004, 9005, 9006});
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    public DocConsBizRes createFromParcel(Parcel parcel){
        return new DocConsBizRes(parcel);
    }

    public DocConsBizRes[] newArray(int i){
        return new DocConsBizRes[i];
    }
}
