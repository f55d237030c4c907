/*
 * Groups an order id with a list of PayInfoRes entries and makes them Parcelable. writeToParcel
 * writes the id and then the list, and the constructor, reached through CREATOR and
 * PayInfoVoResCreator, reads them in the same order.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayInfoVoRes implements Parcelable {
    private Long orderId;
    private List<PayInfoRes> payInfos;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public List<PayInfoRes> getPayInfos() {
        return payInfos;
    }

    public void setPayInfos(List<PayInfoRes> payInfos) {
        this.payInfos = payInfos;
    }

    public PayInfoVoRes() {
    }

    protected PayInfoVoRes(Parcel in) {
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        // Each entry is rebuilt with PayInfoRes.CREATOR, and a list written as null comes back as
        // null, not as an empty list.
        payInfos = in.createTypedArrayList(PayInfoRes.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orderId);
        dest.writeTypedList(payInfos);
    }

    @SuppressWarnings("unused")
    public static Parcelable.Creator<PayInfoVoRes> CREATOR = new PayInfoVoResCreator();
}
