/*
 * Holds one group consultation room record: a chat room id, a participant list, patient details, a
 * diagnosis list, status codes, ids and start and end time strings, each kept by a plain getter
 * and setter. It implements Parcelable so an instance can be packed into an Android Parcel and
 * rebuilt. writeToParcel writes every field in one fixed order, and the Parcel constructor,
 * reached through CREATOR and ConsultationRoomResCreator, reads them back in that same order. The
 * two sides share only the Parcel's read position, so their sequences must stay identical.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

public class ConsultationRoomRes implements Parcelable {
    private String imChatroomId;
    /**
     * The getter returns and the setter stores this same list reference, so a caller who edits the
     * returned list edits this object. A null list comes back as null after a round trip, because
     * writeTypedList marks it and createTypedArrayList returns null for that mark.
     */
    private List<ConsDocRes> participators;
    private String patName;
    /**
     * Boxed numbers here and below may be null; writeValue stores a type tag ahead of the value,
     * so a null is restored as null rather than as 0.
     */
    private Integer patSex;
    private Integer patAge;
    private String patAgeDesc;
    private List<PrescriptionDiagnosisListRes> diagnosis;
    private String purpose;
    private String creatorFlag;
    private Integer consReportStatus;
    private Long crId;
    private Integer ctStatus;
    private Integer consOpinionStatus;
    private Long ctrId;
    private String startTime;
    private String endTime;


    public String getImChatroomId() {
        return imChatroomId;
    }

    public void setImChatroomId(String imChatroomId) {
        this.imChatroomId = imChatroomId;
    }

    public List<ConsDocRes> getParticipators() {
        return participators;
    }

    public void setParticipators(List<ConsDocRes> participators) {
        this.participators = participators;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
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

    public List<PrescriptionDiagnosisListRes> getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(List<PrescriptionDiagnosisListRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getCreatorFlag() {
        return creatorFlag;
    }

    public void setCreatorFlag(String creatorFlag) {
        this.creatorFlag = creatorFlag;
    }

    public Integer getConsReportStatus() {
        return consReportStatus;
    }

    public void setConsReportStatus(Integer consReportStatus) {
        this.consReportStatus = consReportStatus;
    }

    public Long getCrId() {
        return crId;
    }

    public void setCrId(Long crId) {
        this.crId = crId;
    }

    public Integer getConsOpinionStatus() {
        return consOpinionStatus;
    }

    public void setConsOpinionStatus(Integer consOpinionStatus) {
        this.consOpinionStatus = consOpinionStatus;
    }

    public Long getCtrId() {
        return ctrId;
    }

    public void setCtrId(Long ctrId) {
        this.ctrId = ctrId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getCtStatus() {
        return ctStatus;
    }

    public void setCtStatus(Integer ctStatus) {
        this.ctStatus = ctStatus;
    }

    public ConsultationRoomRes() {
    }

    /**
     * Rebuilds an instance from a Parcel positioned where writeToParcel began writing. Each call
     * consumes the next entry, so a new field needs its read and its write inserted at the same
     * position on both sides.
     */
    protected ConsultationRoomRes(Parcel in) {
        imChatroomId = in.readString();
        // Example: with two participants the Parcel holds the count 2 followed by two entries, and
        // createTypedArrayList calls ConsDocRes.CREATOR once for each entry to rebuild a
        // two-element list.
        participators = in.createTypedArrayList(ConsDocRes.CREATOR);
        patName = in.readString();
        // Paired with writeValue in writeToParcel. Changing the read call for any of these numbers
        // means changing its writer the same way.
        patSex = (Integer) in.readValue(Integer.class.getClassLoader());
        patAge = (Integer) in.readValue(Integer.class.getClassLoader());
        patAgeDesc = in.readString();
        diagnosis = in.createTypedArrayList(PrescriptionDiagnosisListRes.CREATOR);
        purpose = in.readString();
        creatorFlag = in.readString();
        consReportStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        // The long ids use readValue to match writeValue. A mismatched read here would consume the
        // wrong bytes and misalign every field after it.
        crId = (Long) in.readValue(Long.class.getClassLoader());
        ctStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        consOpinionStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        ctrId = (Long) in.readValue(Long.class.getClassLoader());
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor that would need the contents flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imChatroomId);
        dest.writeTypedList(participators);
        dest.writeString(patName);
        dest.writeValue(patSex);
        dest.writeValue(patAge);
        dest.writeString(patAgeDesc);
        dest.writeTypedList(diagnosis);
        dest.writeString(purpose);
        dest.writeString(creatorFlag);
        dest.writeValue(consReportStatus);
        dest.writeValue(crId);
        dest.writeValue(ctStatus);
        dest.writeValue(consOpinionStatus);
        dest.writeValue(ctrId);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * The Parcel machinery looks up this field to rebuild the type, and reading is handed to
     * ConsultationRoomResCreator.
     */
    public static Creator<ConsultationRoomRes> CREATOR = new ConsultationRoomResCreator();
}
