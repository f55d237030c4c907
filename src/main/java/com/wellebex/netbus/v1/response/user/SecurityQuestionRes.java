/*
 * Holds one security question as an id and its text, and carries it across Android parcels;
 * writeToParcel and the Parcel constructor must use the same field order, id first and then text.
 */
package com.wellebex.netbus.v1.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

public class SecurityQuestionRes implements Parcelable {
    private String questionId;// 问题流水号
    private String question;// 问题

    static {
        fixHelper.fixfunc(new int[]{3930, 3931});
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public SecurityQuestionRes() {
        super();
    }

    /**
     * Reads the fields in the order writeToParcel writes them; reordering either side would swap
     * the id and the text.
     */
    public SecurityQuestionRes(Parcel in) {
        questionId = in.readString();
        question = in.readString();
    }

    /**
     * The platform uses this to recreate instances and arrays from a parcel.
     */
    public static Parcelable.Creator<SecurityQuestionRes> CREATOR = new SecurityQuestionRes$1();

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(questionId);
        dest.writeString(question);
    }
}
