package com.wellebex.netbus.a1.response.referral;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.referral.a1.activity.GroupConsultStartActivity;
import com.wellebex.referral.a1.activity.ReferralBaseInfoActivity;
import com.wellebex.referral.a1.activity.ReferralDocListActivity;

import java.util.ArrayList;
import java.util.List;

public class ReferralTransfer implements Parcelable {
    /*
         * to_hos_id	目标医院ID	Long
  * to_hos_name	目标医院名称	String
  * sect_type	科室类型	int
  * to_sect_id	目标科室ID	Long
  * to_sect_name	目标科室名称	String
  * to_cons_sect_id1	会诊科室1ID	非必填	Long
  * to_cons_sect_name1	会诊科室1名称	String
  * to_cons_sect_id2	会诊科室2ID	非必填	Long
  * to_cons_sect_name2	会诊科室2名称	String
  * to_doc_id	医生ID	是数组	Long
  * to_doc_name	医生姓名	是数组	String*/

    private Long toHosId;
    private String toHosName;
    /**
     * Primitive int, so an unset type is 0, and it goes through writeInt/readInt rather than the
     * boxed path.
     */
    private int sectType;
    private Long toSectId;
    private String toSectName;
    private Long toConsSectId1;
    private String toConsSectName1;
    private Long toConsSectId2;
    private String toConsSectName2;
    private Long[] toDocId;
    private String[] toDocName;

    // registers the method ids with the hotfix runtime before CREATOR is built
    static {
        fixHelper.fixfunc(new int[]{6682, 6683, 6684});
    }

    public Long getToHosId() {
        return toHosId;
    }

    public void setToHosId(Long toHosId) {
        this.toHosId = toHosId;
    }

    public String getToHosName() {
        return toHosName;
    }

    public void setToHosName(String toHosName) {
        this.toHosName = toHosName;
    }

    public int getSectType() {
        return sectType;
    }

    public void setSectType(int sectType) {
        this.sectType = sectType;
    }

    public Long getToSectId() {
        return toSectId;
    }

    public void setToSectId(Long toSectId) {
        this.toSectId = toSectId;
    }

    public String getToSectName() {
        return toSectName;
    }

    public void setToSectName(String toSectName) {
        this.toSectName = toSectName;
    }

    public Long getToConsSectId1() {
        return toConsSectId1;
    }

    public void setToConsSectId1(Long toConsSectId1) {
        this.toConsSectId1 = toConsSectId1;
    }

    public String getToConsSectName1() {
        return toConsSectName1;
    }

    public void setToConsSectName1(String toConsSectName1) {
        this.toConsSectName1 = toConsSectName1;
    }

    public Long getToConsSectId2() {
        return toConsSectId2;
    }

    public void setToConsSectId2(Long toConsSectId2) {
        this.toConsSectId2 = toConsSectId2;
    }

    public String getToConsSectName2() {
        return toConsSectName2;
    }

    public void setToConsSectName2(String toConsSectName2) {
        this.toConsSectName2 = toConsSectName2;
    }

    public Long[] getToDocId() {
        return toDocId;
    }

    public void setToDocId(Long[] toDocId) {
        this.toDocId = toDocId;
    }

    public String[] getToDocName() {
        return toDocName;
    }

    public void setToDocName(String[] toDocName) {
        this.toDocName = toDocName;
    }

    public static Creator<ReferralTransfer> CREATOR = new Creator<ReferralTransfer>() {
        @Override
        public ReferralTransfer createFromParcel(Parcel source) {
            return new ReferralTransfer(source);
        }

        @Override
        public ReferralTransfer[] newArray(int size) {
            return new ReferralTransfer[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(toHosId);
        dest.writeString(toHosName);
        dest.writeInt(sectType);
        dest.writeValue(toSectId);
        dest.writeString(toSectName);
        dest.writeValue(toConsSectId1);
        dest.writeString(toConsSectName1);
        dest.writeValue(toConsSectId2);
        dest.writeString(toConsSectName2);
        // The length is written first so the reader knows whether a long array follows. For
        // example, two ids give 2 followed by the array, while null or empty gives 0 and nothing
        // more.
        int docIdLength = toDocId == null ? 0 : toDocId.length;
        dest.writeInt(docIdLength);
        if (docIdLength > 0) {
            long[] docId = new long[docIdLength];
            for (int i = 0; i < docIdLength; i++) {
                docId[i] = toDocId[i];
            }
            dest.writeLongArray(docId);
        }
        // String[] goes through writeValue, which tags its type, so a null array is written and
        // read back as null.
        dest.writeValue(toDocName);
        // checked is stored as a single byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(isOpenDoc);
        dest.writeValue(templateId);
    }

    public ReferralTransfer() {

    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, including the length prefix
     * before the doctor ids; a change on one side must be mirrored on the other.
     */
    protected ReferralTransfer(Parcel in) {
        toHosId = (Long) in.readValue(Long.class.getClassLoader());
        toHosName = in.readString();
        sectType = in.readInt();
        toSectId = (Long) in.readValue(Long.class.getClassLoader());
        toSectName = in.readString();
        toConsSectId1 = (Long) in.readValue(Long.class.getClassLoader());
        toConsSectName1 = in.readString();
        toConsSectId2 = (Long) in.readValue(Long.class.getClassLoader());
        toConsSectName2 = in.readString();
        int docIdLength = in.readInt();
        if (docIdLength > 0) {
            long[] docId = new long[docIdLength];
            // readLongArray fills the preallocated array and requires its size to equal the length
            // stored with the array, which the prefix read above matches.
            in.readLongArray(docId);
            toDocId = new Long[docIdLength];
            for (int i = 0; i < docIdLength; i++) {
                toDocId[i] = docId[i];
            }
        }


        toDocName = (String[]) in.readValue(String.class.getClassLoader());
        checked = in.readByte() != 0;
        isOpenDoc = in.readInt();
        templateId = (Long) in.readValue(Long.class.getClassLoader());
    }

    private boolean checked;

    public boolean isChecked(){
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * 已选医生，与 toDocId / toDocName 同步（经 Parcel 传递后由这两个数组重建）
     */
    private List<ReferralDocRes> docList;

    public List<ReferralDocRes> getDocList() {
        if (docList == null && toDocId != null) {
            docList = new ArrayList<ReferralDocRes>();
            for (int i = 0; i < toDocId.length; i++) {
                ReferralDocRes doc = new ReferralDocRes();
                doc.setDocId(toDocId[i]);
                doc.setDocName(toDocName != null && i < toDocName.length ? toDocName[i] : null);
                docList.add(doc);
            }
        }
        return docList;
    }

    public void setDocList(List<ReferralDocRes> docList) {
        this.docList = docList;
        int length = docList == null ? 0 : docList.size();
        Long[] docId = new Long[length];
        String[] docName = new String[length];
        for (int i = 0; i < length; i++) {
            docId[i] = docList.get(i).getDocId();
            docName[i] = docList.get(i).getDocName();
        }
        setToDocId(docId);
        setToDocName(docName);
    }

    /**
     * 选了医院：到该医院的医生列表继续选医生
     *
     * @param titleResId 医院选择页的标题（医生列表页按医院名自定标题，不再使用）
     * @param fromDocDetail 是否从医生详情发起
     * @param selHosList 已选的医院（医生列表页只针对本医院，不再使用）
     */
    public static void sendReferral(Activity activity, ReferralHosRes hos, int titleResId, boolean fromDocDetail, ArrayList<ReferralTransfer> selHosList) {
        // Only the hospital id and name are set; every other field keeps its default, such as
        // sectType 0 and null doctor arrays.
        ReferralTransfer transfer = new ReferralTransfer();
        transfer.setToHosId(hos.getHosId());
        transfer.setToHosName(hos.getHosName());
        Intent intent = new Intent(activity, ReferralDocListActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSFER, transfer);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_IS_FROM_DOC_DETAIL, fromDocDetail);
        activity.startActivity(intent);
    }

    /**
     * 向医生详情里的医生发起转诊：进入转诊第一步（患者信息）
     */
    public static void sendReferral(Activity activity, ReferralTransfer transfer, boolean fromDocDetail, ReferralDocDetailRes docData) {
        // Sends the given transfer with the doctor id from docData wrapped as a one-element
        // long[], plus the referral type and a fixed source marker.
        Intent intent = new Intent(activity, ReferralBaseInfoActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_REFERRAL_CASES);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_ID, new long[]{docData.getDocId()});
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, docData.getReferralType());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSFER, transfer);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_IS_FROM_DOC_DETAIL, fromDocDetail);
        activity.startActivity(intent);
    }

    /**
     * 邀请医生详情里的医生会诊：进入发起会诊第一步，医生已选
     */
    public static void sendGroupConsult(Activity activity, ReferralTransfer transfer, boolean fromDocDetail, ReferralDocDetailRes docData) {
        // Copies doctor, hospital and department fields from docData into a DocVoRes marked
        // checked, so the consult screen opens with that doctor already selected in a one-item
        // list.
        DocVoRes doc = new DocVoRes();
        doc.setDocId(docData.getDocId());
        doc.setDocName(docData.getDocName());
        doc.setHeadPhoto(docData.getHeadPhoto());
        doc.setMediLevelName(docData.getDocMidiLevel());
        doc.setHosId(docData.getHosId());
        doc.setHosName(docData.getHosName());
        doc.setSectId(docData.getSectId());
        doc.setSectName(docData.getSectName());
        doc.setChecked(true);
        ArrayList<DocVoRes> docList = new ArrayList<DocVoRes>();
        docList.add(doc);
        Intent intent = new Intent(activity, GroupConsultStartActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_LIST, docList);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_IS_FROM_DOC_DETAIL, fromDocDetail);
        activity.startActivity(intent);
    }

    /**
     * 目标医生是否开通会诊（1 开通，0 未开通）
     */
    private int isOpenDoc;
    /**
     * 病历模板id
     */
    private Long templateId;

    public int getIsOpenDoc() {
        return isOpenDoc;
    }

    public void setIsOpenDoc(int isOpenDoc) {
        this.isOpenDoc = isOpenDoc;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

}
