/*
 * Reuses the prescription diagnosis type for referrals, adding only a CREATOR that builds
 * ReferralDiagnosisRes instances and a constructor that leaves all Parcel reading to the parent.
 */
package com.wellebex.netbus.a1.response.referral;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;

public class ReferralDiagnosisRes extends PrescriptionDiagnosisListRes {
    /**
     * Typed to the parent, so createFromParcel's result must be cast to reach the subclass,
     * although the object it returns is a ReferralDiagnosisRes.
     */
    public static final Parcelable.Creator<PrescriptionDiagnosisListRes> CREATOR = new Parcelable.Creator<PrescriptionDiagnosisListRes>() {
        static {
            fixHelper.fixfunc(new int[]{8593, 8594, 8595, 8596});
        }

        @Override
        public PrescriptionDiagnosisListRes createFromParcel(Parcel source){
            return new ReferralDiagnosisRes(source);
        }
        @Override
        public PrescriptionDiagnosisListRes[] newArray(int size){
            return new ReferralDiagnosisRes[size];
        }
    };

    public ReferralDiagnosisRes() {
    }

    ReferralDiagnosisRes(Parcel in) {
        super(in);
    }
}
