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

    public ConsOpinionVO() {
    }

    protected ConsOpinionVO(Parcel in) {
        opinion = in.readString();
        // createTypedArrayList pairs only with writeTypedList. Elements carry no class name, so
        // the reader must supply the element CREATOR. A null list is written as a length of -1 and
        // comes back as null.
        consDiagnosis = in.createTypedArrayList(PrescriptionDiagnosisListRes.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(opinion);
        // Changing this to writeList, or the element type, needs the matching change in the
        // constructor.
        dest.writeTypedList(consDiagnosis);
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
