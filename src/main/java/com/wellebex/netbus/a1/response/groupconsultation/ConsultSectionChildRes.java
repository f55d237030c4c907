/*
 * Represents one second-level consultation section with its id and name. It is Parcelable so it
 * can sit inside ConsultSectionParentRes.childSect and travel with it. The id goes through
 * writeValue and readValue to keep null, and the name through writeString and readString, in that
 * order.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

public class ConsultSectionChildRes implements Parcelable {

    /**
     * conSectId2 : 119	科室2级ID
     * conSectName2 : 心理咨询科,低层,无下级	科室2级名称
     */

    private Long conSectId2;
    private String conSectName2;

    public Long getConSectId2() {
        return conSectId2;
    }

    public void setConSectId2(Long conSectId2) {
        this.conSectId2 = conSectId2;
    }

    public String getConSectName2() {
        return conSectName2;
    }

    public void setConSectName2(String conSectName2) {
        this.conSectName2 = conSectName2;
    }

    public ConsultSectionChildRes() {
    }

    /**
     * Runs from CREATOR, including when the parent's readList reaches an element of this class, so
     * it must read the id first and then the name.
     */
    protected ConsultSectionChildRes(Parcel in) {
        conSectId2 = (Long) in.readValue(Long.class.getClassLoader());
        conSectName2 = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(conSectId2);
        dest.writeString(conSectName2);
    }

    @SuppressWarnings("unused")
    public static Parcelable.Creator<ConsultSectionChildRes> CREATOR = new Parcelable.Creator<ConsultSectionChildRes>() {
        @Override
        public ConsultSectionChildRes createFromParcel(Parcel in) {
            return new ConsultSectionChildRes(in);
        }

        @Override
        public ConsultSectionChildRes[] newArray(int size) {
            return new ConsultSectionChildRes[size];
        }
    };
}
