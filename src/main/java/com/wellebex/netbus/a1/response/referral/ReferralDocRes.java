/*
 * Holds one doctor entry (name, id, fee, level, a selection flag, photo and busy reminder) and
 * flattens part of it into an Android Parcel so it can travel in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle fields in the same order. The framework
 * rebuilds instances through CREATOR. ReferralTransfer.getDocList creates instances of this class
 * from its doctor id and name arrays.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class ReferralDocRes implements Parcelable {

    /*
     * doc_name	医生姓名	String
     * doc_id	医生id	Long
     * con_fee 会诊费用 double
     * doc_midi_level	会诊医生行政级别名称	String
     **/

    protected String docName;
    /**
     * Boxed, so a missing id stays null; writeValue and readValue carry that null through the
     * parcel unchanged.
     */
    protected Long docId;
    protected Double conFee;
    protected String docMidiLevel;

    // registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{2478, 2479, 2480, 2481, 2482, 2483, 2484, 2485, 2486, 2487, 2488});
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public Double getConFee() {
        return conFee;
    }

    public void setConFee(Double conFee) {
        this.conFee = conFee;
    }

    public String getDocMidiLevel() {
        return docMidiLevel;
    }

    public void setDocMidiLevel(String docMidiLevel) {
        this.docMidiLevel = docMidiLevel;
    }

    public static Creator<ReferralDocRes> CREATOR = new Creator<ReferralDocRes>() {
        @Override
        public ReferralDocRes createFromParcel(Parcel source) {
            return new ReferralDocRes(source);
        }

        @Override
        public ReferralDocRes[] newArray(int size) {
            return new ReferralDocRes[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    /**
     * Writes id, name, level, fee, then checked, and the Parcel constructor reads them back in
     * exactly this order; reordering either side shifts every later field. docPht and busyReminder
     * are not written, so a copy rebuilt from a parcel has them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(docId);
        dest.writeString(docName);
        dest.writeString(docMidiLevel);
        dest.writeValue(conFee);
        dest.writeValue(checked);
    }

    public ReferralDocRes() {

    }

    protected ReferralDocRes(Parcel in) {
        docId = (Long) in.readValue(Long.class.getClassLoader());
        docName = in.readString();
        docMidiLevel = in.readString();
        conFee = (Double) in.readValue(Double.class.getClassLoader());
        // checked was written boxed from a primitive by writeValue, so readValue yields a non-null
        // Boolean and the cast unboxes it without meeting null.
        checked = (boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Selection state for list UI, false by default; it is carried through the parcel as the last
     * value.
     */
    private boolean checked;

    public boolean isChecked(){
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    private String docPht;// 医生头像
    private String busyReminder;// 忙碌提醒

    public String getDocPht() {
        return docPht;
    }

    public void setDocPht(String docPht) {
        this.docPht = docPht;
    }

    public String getBusyReminder() {
        return busyReminder;
    }

    public void setBusyReminder(String busyReminder) {
        this.busyReminder = busyReminder;
    }
}
