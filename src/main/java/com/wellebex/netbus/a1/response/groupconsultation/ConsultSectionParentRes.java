/*
 * Groups second-level consultation sections under one first-level section: an id, a name and the
 * childSect list of ConsultSectionChildRes. The whole tree is Parcelable, so a parent travels
 * together with its children. writeToParcel writes the id, the name and then the list, and the
 * Parcel constructor reads them back in that order.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 返回一级科目，而二级科目在【childSect】中
 */

public class ConsultSectionParentRes implements Parcelable {

    /**
     * conSectId1 : 1	科室1级ID
     * conSectName1 : 内科	科室1级名称
     * childSect : [{"conSectId2":119,"conSectName2":"心理咨询科,低层,无下级"},{"conSectId2":120,"conSectName2":"消化内科病房,低层,无下级"},{"conSectId2":121,"conSectName2":"心胸内科医生,低层,无下级"},{"conSectId2":122,"conSectName2":"神经内科病房,低层,无下级"},{"conSectId2":123,"conSectName2":"血液内科病房,低层,无下级"},{"conSectId2":124,"conSectName2":"老年内科病房,低层,无下级"},{"conSectId2":701,"conSectName2":"1,低层,无下级"},{"conSectId2":1043,"conSectName2":"22,低层,无下级"},{"conSectId2":1045,"conSectName2":"33,低层,无下级"},{"conSectId2":1046,"conSectName2":"44,低层,无下级"}]
     */

    private Long conSectId1;
    private String conSectName1;
    private List<ConsultSectionChildRes> childSect;

    public Long getConSectId1() {
        return conSectId1;
    }

    public void setConSectId1(Long conSectId1) {
        this.conSectId1 = conSectId1;
    }

    public String getConSectName1() {
        return conSectName1;
    }

    public void setConSectName1(String conSectName1) {
        this.conSectName1 = conSectName1;
    }

    public List<ConsultSectionChildRes> getChildSect() {
        return childSect;
    }

    public void setChildSect(List<ConsultSectionChildRes> childSect) {
        this.childSect = childSect;
    }

    public ConsultSectionParentRes() {
    }

    protected ConsultSectionParentRes(Parcel in) {
        conSectId1 = (Long) in.readValue(Long.class.getClassLoader());
        conSectName1 = in.readString();
        // A fresh ArrayList is assigned before readList fills it, so the restored childSect is
        // never null, even if the sender's was.
        childSect = new ArrayList<ConsultSectionChildRes>();
        // readList reads a count and then each element with readValue; the given class loader is
        // used to find ConsultSectionChildRes and its CREATOR for each child that writeList tagged
        // with its class.
        in.readList(childSect, ConsultSectionChildRes.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(conSectId1);
        dest.writeString(conSectName1);
        // writeList tags every element with its type, which takes more bytes than a typed list but
        // lets readList rebuild the children without a creator being passed in.
        dest.writeList(childSect);
    }

    @SuppressWarnings("unused")
    public static Parcelable.Creator<ConsultSectionParentRes> CREATOR = new Parcelable.Creator<ConsultSectionParentRes>() {
        @Override
        public ConsultSectionParentRes createFromParcel(Parcel in) {
            return new ConsultSectionParentRes(in);
        }

        @Override
        public ConsultSectionParentRes[] newArray(int size) {
            return new ConsultSectionParentRes[size];
        }
    };
}
