/*
 * Parcelable.Creator for OrderTicketRes: createFromParcel calls the protected constructor through
 * the shared package, and newArray returns an array of nulls of the given size.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

final class OrderTicketResCreator implements Parcelable.Creator<OrderTicketRes> {
        @Override
        public OrderTicketRes createFromParcel(Parcel in) {
            return new OrderTicketRes(in);
    }

    @Override
    public OrderTicketRes[] newArray(int size) {
            return new OrderTicketRes[size];
    }
}
