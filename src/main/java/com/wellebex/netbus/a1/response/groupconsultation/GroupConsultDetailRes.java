/*
 * Carries the detail of one group consultation record: patient identity and contact fields, time
 * strings with separate Long timestamps, status and payment codes with description strings, ids, a
 * list of channel codes, an amount, hospital, section and doctor names, and three lists of nested
 * Parcelable records. Getters and setters only store and return values, with no checks or
 * conversions. For moving between Android components it implements Parcelable. writeToParcel
 * writes all 39 fields in declaration order, and the Parcel constructor, reached through CREATOR
 * and GroupConsultDetailResCreator, reads them back in that same order.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;

import java.util.ArrayList;
import java.util.List;

public class GroupConsultDetailRes implements Parcelable {
    private String patName;
    /**
     * Boxed numeric fields such as this one may be null; writeValue and readValue carry a type tag
     * ahead of the value, so a null comes back as null instead of 0.
     */
    private Integer patAge;
    private String patAgeDesc;
    private String patIdCardNo;
    private Integer patSex;
    private String patPhoneNo;
    private String patAddress;
    private Integer patPayType;
    private String medInCardNo;
    private String createTime;
    /**
     * Stored apart from createTime. Nothing in this class derives one from the other, so setting
     * one leaves the other unchanged.
     */
    private Long createTimeStamp;
    private String expireTime;
    /**
     * As with createTimeStamp, this is kept apart from expireTime with no conversion between the
     * two.
     */
    private Long expireTimeStamp;
    private String validity;
    private String validityDesc;
    private String toSummary;
    private Integer ticketType;
    private Integer status;
    private String statusDesc;
    private Integer payStatus;
    private String payStatusDesc;
    private String purpose;
    private String conditionDesc;
    private Long ctId;
    private String ctNo;
    private Long ctrId;
    private Long orderId;
    /**
     * A plain Integer list, parcelled with writeList, which tags each element, because
     * writeTypedList needs Parcelable elements and Integer is not one.
     */
    private List<Integer> channels;
    /**
     * Parcelled through writeValue, so a null amount stays null; the value is stored as given with
     * no rounding.
     */
    private Double preChargeAmount;
    private String hosName;
    private String sectName;
    private String docName;
    private Long docId;
    /**
     * The three nested lists are rebuilt through their element types' CREATOR fields, so each
     * element class must keep its own write and read orders in step too.
     */
    private List<ReferralTicketRes> medicalRecords;
    private List<PrescriptionDiagnosisListRes> diagnosis;
    private List<ConsTktRequestVO> toDoctors;
    private String imChatroomId;
    private Integer unreadFlag;
    private String activeTime;

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public String getPatIdCardNo() {
        return patIdCardNo;
    }

    public void setPatIdCardNo(String patIdCardNo) {
        this.patIdCardNo = patIdCardNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public String getPatAddress() {
        return patAddress;
    }

    public void setPatAddress(String patAddress) {
        this.patAddress = patAddress;
    }

    public Integer getPatPayType() {
        return patPayType;
    }

    public void setPatPayType(Integer patPayType) {
        this.patPayType = patPayType;
    }

    public String getMedInCardNo() {
        return medInCardNo;
    }

    public void setMedInCardNo(String medInCardNo) {
        this.medInCardNo = medInCardNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    public void setExpireTimeStamp(Long expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getValidityDesc() {
        return validityDesc;
    }

    public void setValidityDesc(String validityDesc) {
        this.validityDesc = validityDesc;
    }

    public String getToSummary() {
        return toSummary;
    }

    public void setToSummary(String toSummary) {
        this.toSummary = toSummary;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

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

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Returns the stored list itself, not a copy. Right after unparcelling it is a non-null list,
     * but setChannels can still store null.
     */
    public List<Integer> getChannels() {
        return channels;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public Double getPreChargeAmount() {
        return preChargeAmount;
    }

    public void setPreChargeAmount(Double preChargeAmount) {
        this.preChargeAmount = preChargeAmount;
    }

    public List<ReferralTicketRes> getMedicalRecords() {
        return medicalRecords;
    }

    public void setMedicalRecords(List<ReferralTicketRes> medicalRecords) {
        this.medicalRecords = medicalRecords;
    }

    public List<PrescriptionDiagnosisListRes> getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public List<ConsTktRequestVO> getToDoctors() {
        return toDoctors;
    }

    public void setToDoctors(List<ConsTktRequestVO> toDoctors) {
        this.toDoctors = toDoctors;
    }

    public Integer getUnreadFlag() {
        return unreadFlag;
    }

    public void setUnreadFlag(Integer unreadFlag) {
        this.unreadFlag = unreadFlag;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public Long getCtrId() {
        return ctrId;
    }

    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getImChatroomId() {
        return imChatroomId;
    }

    public void setImChatroomId(String imChatroomId) {
        this.imChatroomId = imChatroomId;
    }

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

    public GroupConsultDetailRes() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Each read advances the Parcel position,
     * so a missing, extra or swapped call shifts all later fields onto the wrong data. For
     * example, swapping the reads of patAge and patAgeDesc would feed the string entry written for
     * patAgeDesc into the Integer read.
     */
    protected GroupConsultDetailRes(Parcel in) {
        patName = in.readString();
        patAge = (Integer) in.readValue(Integer.class.getClassLoader());
        patAgeDesc = in.readString();
        patIdCardNo = in.readString();
        patSex = (Integer) in.readValue(Integer.class.getClassLoader());
        patPhoneNo = in.readString();
        patAddress = in.readString();
        patPayType = (Integer) in.readValue(Integer.class.getClassLoader());
        medInCardNo = in.readString();
        createTime = in.readString();
        createTimeStamp = (Long) in.readValue(Long.class.getClassLoader());
        expireTime = in.readString();
        expireTimeStamp = (Long) in.readValue(Long.class.getClassLoader());
        validity = in.readString();
        validityDesc = in.readString();
        toSummary = in.readString();
        ticketType = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Integer) in.readValue(Integer.class.getClassLoader());
        statusDesc = in.readString();
        payStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        payStatusDesc = in.readString();
        purpose = in.readString();
        conditionDesc = in.readString();
        ctId = (Long) in.readValue(Long.class.getClassLoader());
        ctNo = in.readString();
        ctrId = (Long) in.readValue(Long.class.getClassLoader());
        orderId = (Long) in.readValue(Long.class.getClassLoader());
        // The list is created here and filled in place by readList, so channels is never null
        // right after this constructor, and an empty list on the writer side yields an empty list
        // here.
        channels = new ArrayList<>();
        // Integer's class loader suffices because each element is a boxed integer read back
        // through its type tag.
        in.readList(channels, Integer.class.getClassLoader());
        preChargeAmount = (Double) in.readValue(Double.class.getClassLoader());
        hosName = in.readString();
        sectName = in.readString();
        docName = in.readString();
        docId = (Long) in.readValue(Long.class.getClassLoader());
        // Each createTypedArrayList reads a count and then that many entries using the given
        // CREATOR. A list written as null comes back as null, unlike channels above, which is
        // always a list object.
        medicalRecords = in.createTypedArrayList(ReferralTicketRes.CREATOR);
        diagnosis = in.createTypedArrayList(PrescriptionDiagnosisListRes.CREATOR);
        toDoctors = in.createTypedArrayList(ConsTktRequestVO.CREATOR);
        imChatroomId = in.readString();
        unreadFlag = (Integer) in.readValue(Integer.class.getClassLoader());
        activeTime = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patName);
        dest.writeValue(patAge);
        dest.writeString(patAgeDesc);
        dest.writeString(patIdCardNo);
        dest.writeValue(patSex);
        dest.writeString(patPhoneNo);
        dest.writeString(patAddress);
        dest.writeValue(patPayType);
        dest.writeString(medInCardNo);
        dest.writeString(createTime);
        dest.writeValue(createTimeStamp);
        dest.writeString(expireTime);
        dest.writeValue(expireTimeStamp);
        dest.writeString(validity);
        dest.writeString(validityDesc);
        dest.writeString(toSummary);
        dest.writeValue(ticketType);
        dest.writeValue(status);
        dest.writeString(statusDesc);
        dest.writeValue(payStatus);
        dest.writeString(payStatusDesc);
        dest.writeString(purpose);
        dest.writeString(conditionDesc);
        dest.writeValue(ctId);
        dest.writeString(ctNo);
        dest.writeValue(ctrId);
        dest.writeValue(orderId);
        // writeList writes the size and then each element with its type tag, which is exactly what
        // readList in the constructor consumes.
        dest.writeList(channels);
        dest.writeValue(preChargeAmount);
        dest.writeString(hosName);
        dest.writeString(sectName);
        dest.writeString(docName);
        dest.writeValue(docId);
        // Example: with one medical record and an empty diagnosis list, the Parcel gets the count
        // 1 plus that record's fields, then the count 0 with no entries, and the constructor reads
        // back a one-element list and an empty list in the same order.
        dest.writeTypedList(medicalRecords);
        dest.writeTypedList(diagnosis);
        dest.writeTypedList(toDoctors);
        dest.writeString(imChatroomId);
        dest.writeValue(unreadFlag);
        dest.writeString(activeTime);
    }

    /**
     * The Parcel machinery rebuilds this type through this field, which hands reading to
     * GroupConsultDetailResCreator.
     */
    @SuppressWarnings("unused")
    public static Parcelable.Creator<GroupConsultDetailRes> CREATOR = new GroupConsultDetailResCreator();
}
