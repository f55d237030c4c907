/*
 * Parcelable.Creator for GroupConsultDetailRes: createFromParcel passes the Parcel to the
 * protected constructor, reachable through the shared package, and newArray returns an array of
 * the requested size filled with nulls.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

final class GroupConsultDetailResCreator implements Parcelable.Creator<GroupConsultDetailRes> {
        @Override
        public GroupConsultDetailRes createFromParcel(Parcel in) {
            return new GroupConsultDetailRes(in);
    }

    @Override
    public GroupConsultDetailRes[] newArray(int size) {
            return new GroupConsultDetailRes[size];
    }
}
