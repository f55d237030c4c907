/*
 * Carries a consultation opinion as a Parcelable: free text, a list of diagnoses, and the hospital
 * and doctor who gave it. The diagnosis list is written with writeTypedList and rebuilt with
 * createTypedArrayList using PrescriptionDiagnosisListRes.CREATOR, so that element type's own
 * parcel code runs for each entry. Field order must match between writeToParcel and the Parcel
 * constructor.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

import java.util.List;

public class ConsOpinionVO implements Parcelable {

    /**
     * opinion : 测试	会诊意见
     * consDiagnosis : []	诊断结果
     */

    private String opinion;
    private List<PrescriptionDiagnosisListRes> consDiagnosis;
    private String hosName;//会诊医院
    private String docName;//会诊医生

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public List<PrescriptionDiagnosisListRes> getConsDiagnosis() {
        return consDiagnosis;
    }

    public void setConsDiagnosis(List<PrescriptionDiagnosisListRes> consDiagnosis) {
        this.consDiagnosis = consDiagnosis;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public ConsOpinionVO() {
    }

    protected ConsOpinionVO(Parcel in) {
        opinion = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a missing list
        // stays null. The typed pair writes no class names, so both sides must use the same
        // element type.
        consDiagnosis = in.createTypedArrayList(PrescriptionDiagnosisListRes.CREATOR);
        hosName = in.readString();
        docName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(opinion);
        // Must stay second, right after opinion, to line up with the constructor.
        dest.writeTypedList(consDiagnosis);
        dest.writeString(hosName);
        dest.writeString(docName);
    }

    @SuppressWarnings("unused")
    public static Parcelable.Creator<ConsOpinionVO> CREATOR = new Parcelable.Creator<ConsOpinionVO>() {
        @Override
        public ConsOpinionVO createFromParcel(Parcel in) {
            return new ConsOpinionVO(in);
        }

        @Override
        public ConsOpinionVO[] newArray(int size) {
            return new ConsOpinionVO[size];
        }
    };
}
