package com.wellebex.netbus.a1.response.doctor;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class DocDetailInfoRes$1 implements Parcelable.Creator {
    static {
        // Runs once when the class is initialised, before either method can be called.
        fixHelper.fixfunc(new int[]{7113, 7114, 7115, 7116});
    }

    /**
     * Reads the fields in the order writeToParcel wrote them.
     */
    public DocDetailInfoRes createFromParcel(Parcel parcel){
        return new DocDetailInfoRes(parcel);
    }

    public DocDetailInfoRes[] newArray(int i){
        return new DocDetailInfoRes[i];
    }
}
