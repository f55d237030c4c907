/*
 * Pairs an Integer channel code with a sign string and makes the pair Parcelable. writeToParcel
 * writes the channel and then the string, and the Parcel constructor, reached through CREATOR and
 * PayInfoResCreator, reads them back in that order.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInfoRes implements Parcelable {
    private Integer channel;
    private String sign;

    public Integer getChannel() {
        return channel;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public PayInfoRes() {
    }

    protected PayInfoRes(Parcel in) {
        // readValue returns null when a null channel was written, so the boxed field keeps null
        // rather than becoming 0.
        channel = (Integer) in.readValue(Integer.class.getClassLoader());
        sign = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(channel);
        dest.writeString(sign);
    }

    @SuppressWarnings("unused")
    public static Parcelable.Creator<PayInfoRes> CREATOR = new PayInfoResCreator();
}
