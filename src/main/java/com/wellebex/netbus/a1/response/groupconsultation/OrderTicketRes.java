/*
 * Holds one ticket order record: two id and number pairs, creation and expiry time strings, a
 * payment status code, an order id, an amount, a list of channel codes and an active time string,
 * each kept by a plain getter and setter. It implements Parcelable so it can pass between Android
 * components. writeToParcel writes all eleven fields in declaration order, and the Parcel
 * constructor, reached through CREATOR and OrderTicketResCreator, reads them back in that same
 * order.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderTicketRes implements Parcelable {
    private Long rtId;
    private String rtNo;
    private Long ctId;
    private String ctNo;
    private String createTime;
    private String expireTime;
    private Integer payStatus;
    private Long orderId;
    private Double preChargeAmount;
    /**
     * Parcelled with writeList and readList because Integer is not Parcelable; the getter hands
     * out this same list reference, not a copy.
     */
    private List<Integer> channels;
    private String activeTime;

    public Long getCtId() {
        return ctId;
    }

    public void setCtId(Long ctId) {
        this.ctId = ctId;
    }

    public String getCtNo() {
        return ctNo;
    }

    public void setCtNo(String ctNo) {
        this.ctNo = ctNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Double getPreChargeAmount() {
        return preChargeAmount;
    }

    public void setPreChargeAmount(Double preChargeAmount) {
        this.preChargeAmount = preChargeAmount;
    }

    public Long getRtId() {
        return rtId;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public String getRtNo() {
        return rtNo;
    }

    public void setRtNo(String rtNo) {
        this.rtNo = rtNo;
    }

    public List<Integer> getChannels() {
        return channels;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public OrderTicketRes() {
    }

    /**
     * Reads in write order, and each call advances the Parcel position, so a field added on only
     * one side shifts every later field. For example, a read inserted before rtNo would consume
     * the rtNo string entry.
     */
    protected OrderTicketRes(Parcel in) {
        rtId = (Long) in.readValue(Long.class.getClassLoader());
        rtNo = in.readString();
        ctId = (Long) in.readValue(Long.class.getClassLoader());
        ctNo = in.readString();
        createTime = in.readString();
        expireTime = in.readString();
        payStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        preChargeAmount = (Double) in.readValue(Double.class.getClassLoader());
        // Created before readList fills it, so channels is non-null once this constructor returns,
        // even when the writer's list was empty.
        channels = new ArrayList<>();
        in.readList(channels, Integer.class.getClassLoader());
        activeTime = in.readString();

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(rtId);
        dest.writeString(rtNo);
        dest.writeValue(ctId);
        dest.writeString(ctNo);
        dest.writeString(createTime);
        dest.writeString(expireTime);
        dest.writeValue(payStatus);
        dest.writeValue(orderId);
        dest.writeValue(preChargeAmount);
        dest.writeList(channels);
        dest.writeString(activeTime);
    }

    /**
     * The Parcel machinery looks up this field, and reading is delegated to OrderTicketResCreator.
     */
    @SuppressWarnings("unused")
    public static Parcelable.Creator<OrderTicketRes> CREATOR = new OrderTicketResCreator();
}
