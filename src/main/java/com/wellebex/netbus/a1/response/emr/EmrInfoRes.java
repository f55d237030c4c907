/*
 * Holds one electronic medical record entry (hospital, department, patient, record type, external
 * record and visit ids, expected date and an extra fb1 string) and passes it between Android
 * components as a Parcelable. On the receiving side, CREATOR rebuilds it through the protected
 * Parcel constructor. writeToParcel and that constructor must visit all nine fields in the same
 * order with matching calls, because a Parcel stores values only by position.
 */
package com.wellebex.netbus.a1.response.emr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享病历到互联网
 */

public class EmrInfoRes implements Parcelable{


    /**
     * hosId : 1988	医院ID
     * hosName : 医院名称
     * deptName : 肝胆胰外科 		科室名称
     * patName : 患者姓名
     * emrType : 1 		病历类型 1住院，2 门诊
     * accessEmrId : 12798 		外联病历ID
     * accessVisitId : 34561543153464		外联就诊序列号
     * expectDate : 2010-04-22 13:31  		期望计费时间
     */

    private Long hosId;
    private String hosName;
    private String deptName;
    private String patName;
    /**
     * Boxed Integer so an absent type stays null; writeValue and readValue carry that null through
     * the Parcel.
     */
    private Integer emrType;
    private String accessEmrId;
    private String accessVisitId;
    private String expectDate;
    private String fb1;
    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public Integer getEmrType() {
        return emrType;
    }

    public void setEmrType(Integer emrType) {
        this.emrType = emrType;
    }

    public String getAccessEmrId() {
        return accessEmrId;
    }

    public void setAccessEmrId(String accessEmrId) {
        this.accessEmrId = accessEmrId;
    }

    public String getAccessVisitId() {
        return accessVisitId;
    }

    public void setAccessVisitId(String accessVisitId) {
        this.accessVisitId = accessVisitId;
    }

    public String getExpectDate() {
        return expectDate;
    }

    public void setExpectDate(String expectDate) {
        this.expectDate = expectDate;
    }

    public String getFb1() {
        return fb1;
    }

    public void setFb1(String fb1) {
        this.fb1 = fb1;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Worked case: if hosName were
     * written before hosId but still read after it, readValue here would return a String and the
     * Long cast would throw ClassCastException.
     */
    protected EmrInfoRes(Parcel in) {
        hosId = (Long) in.readValue(Long.class.getClassLoader());
        hosName = in.readString();
        deptName = in.readString();
        patName = in.readString();
        emrType = (Integer) in.readValue(Integer.class.getClassLoader());
        accessEmrId = in.readString();
        accessVisitId = in.readString();
        expectDate = in.readString();
        fb1 = in.readString();
    }

    /**
     * Leaves every field null until the setters fill it.
     */
    public EmrInfoRes() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, so a new field must go at the same position here and in
        // the Parcel constructor.
        dest.writeValue(hosId);
        dest.writeString(hosName);
        dest.writeString(deptName);
        dest.writeString(patName);
        dest.writeValue(emrType);
        dest.writeString(accessEmrId);
        dest.writeString(accessVisitId);
        dest.writeString(expectDate);
        dest.writeString(fb1);
    }

    @SuppressWarnings("unused")
    public static Parcelable.Creator<EmrInfoRes> CREATOR = new Parcelable.Creator<EmrInfoRes>() {
        @Override
        public EmrInfoRes createFromParcel(Parcel in) {
            return new EmrInfoRes(in);
        }

        @Override
        public EmrInfoRes[] newArray(int size) {
            return new EmrInfoRes[size];
        }
    };
}
