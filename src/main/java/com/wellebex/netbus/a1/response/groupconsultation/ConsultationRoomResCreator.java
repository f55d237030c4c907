/*
 * Parcelable.Creator for ConsultationRoomRes: createFromParcel passes the Parcel to the protected
 * constructor, which it can reach through the shared package, and newArray returns a typed array
 * of nulls.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

final class ConsultationRoomResCreator implements Parcelable.Creator<ConsultationRoomRes> {
        @Override
        public ConsultationRoomRes createFromParcel(Parcel in) {
            return new ConsultationRoomRes(in);
    }

    @Override
    public ConsultationRoomRes[] newArray(int size) {
            return new ConsultationRoomRes[size];
    }
}
