/*
 * Holds the full detail of one referral order as plain fields with getters and setters: order
 * status and timing, patient details, the referral target and reasons, the receiving side's
 * admission details, attached report lists and payment data. Nothing here parses, validates or
 * parcels, and each accessor reads or writes its field directly. No code derives one field from
 * another or keeps related fields in step, such as a code and its description or a time string and
 * its timestamp.
 */
package com.wellebex.netbus.a1.response.referral;

import com.wellebex.netbus.a1.response.groupconsultation.ConsOpinionVO;

import java.util.ArrayList;
import java.util.List;

public class ReferralDetailRes {
    /**
     * The getter hands out the stored ConsOpinionVO instance itself, so a change a caller makes to
     * it is seen by every other holder of this response.
     */
    private ConsOpinionVO consOpinion ;
    private String createTime;//开单时间
    /**
     * Stored beside the createTime string with no code linking them, so setting one leaves the
     * other unchanged, and code that sorts or compares by time should use one representation
     * throughout. As a boxed Long it stays null when never set, and unboxing that into a long
     * throws NullPointerException.
     */
    private Long createTimeStamp;
    private String expireTime;//有效期时间
    /**
     * Independent of the expireTime string above, like createTimeStamp; nothing checks that expiry
     * comes after creation.
     */
    private Long expireTimeStamp;
    private String conditionDesc;//状态描述
    /**
     * status and statusDesc are set separately, so changing status does not refresh statusDesc,
     * and both must be supplied together for the text to match the code; the same holds for
     * reqStatus and the other code-plus-Desc pairs below.
     */
    private Integer status;//订单状态
    private String statusDesc;
    private Integer reqStatus;//邀请接诊处理状态
    private String reqStatusDesc;

    /**
     * These target-side names are separate fields from the rcpt names further down. No code copies
     * one group into the other, so a caller must read whichever group the data it received
     * actually filled.
     */
    private String hosName;//被转诊医院
    private String sectName;//被转诊科室
    private String docName;//被转诊医生
    /**
     * createDocId and acceptDocId are boxed Longs, and == compares identity: two ids of 1000 boxed
     * separately test unequal, while two of 100 may test equal through the Long cache for
     * -128..127, so equality needs equals or Objects.equals.
     */
    private Long createDocId;//开单医生
    private String patName;
    private String patAgeDesc;
    /**
     * ID card and phone numbers are kept as strings, which preserves leading zeros and any
     * non-digit characters that a numeric type would lose.
     */
    private String patIdCardNo;
    /**
     * patSex is a bare Integer code with no constants defined here; a null value must be checked
     * before use, since switching on or unboxing a null Integer throws NullPointerException.
     */
    private Integer patSex;
    private String patPhoneNo;
    private String patAddress;//详细地址
    private Integer patPayType;
    private String patPayTypeDesc;
    //转诊单基本信息
    private Integer ticketType;
    private String toSummary;
    /**
     * Declared as ArrayList rather than List, unlike the other collections here, so the setter
     * accepts only an ArrayList and a List from elsewhere has to be wrapped, e.g. new
     * ArrayList<>(list). Its elements are ReferralDiagnosisRes, whose CREATOR can rebuild them
     * from a Parcel, although this class itself is not Parcelable.
     */
    private ArrayList<ReferralDiagnosisRes> diagnosis;
    private String referralReason;//转诊原因
    private String referralReasonDesc;
    private String expectAdmissionTime;//期望入院日期
    private String expectAdmissionTimeDesc;
    private String refuseReason;//不接诊原因
    private String refuseReasonDesc;
    /**
     * otherReason is stored apart from referralReason and is not cleared when referralReason
     * changes, so an old text can remain after the reason is switched.
     */
    private String otherReason;//转诊原因是其他，填写的原因
    /**
     * Held as an Integer, so an unset flag is null rather than 0; a test such as requiredFlag == 1
     * unboxes and throws on null, while Integer.valueOf(1).equals(requiredFlag) simply returns
     * false.
     */
    private Integer requiredFlag;
    private String remark;//特殊情况说明
    private List<ReferralTransferInfo> toDoctors;
    //接诊信息
    private String rcptHosName;//接诊医院
    private String rcptSectName;//接诊科室
    private String rcptAdmissionDate;//预约就诊日期
    private String rcptRegistrationPlace;//接诊地址
    private String rcptAttendingDocName;//接诊医生
    private String rcptContacts;//联系人
    private String rcptContactsPhoneNo;//联系人电话
    private String rcptTips;//接诊提示

    /**
     * These four report lists share the element type ReferralTicketRes and differ only by the
     * field that holds them. Each is null until set, so code that iterates them must check for
     * null first. Their getters return the stored list itself, so adding to or removing from it
     * changes this object.
     */
    private List<ReferralTicketRes> medicalRecords;
    private List<ReferralTicketRes> testReports;
    private List<ReferralTicketRes> inspectionReport;
    private List<ReferralTicketRes> otherReports;

    /**
     * rtId and rtNo have the same names and types as in ReferralCreateRes; rtId is numeric while
     * rtNo is text, and nothing here ties the two together.
     */
    private Long rtId;
    private Long rrId;
    private Long acceptDocId;
    private Integer unreadFlag;
    private String rtNo;
    /**
     * patAge is numeric and patAgeDesc is text; each is set on its own, so one can be filled while
     * the other stays null.
     */
    private Integer patAge;

    /**
     * criticality, validity and illStability are String codes, unlike the Integer status and
     * referralType, so they are compared with equals; == on two equal strings built at run time
     * can be false.
     */
    private String criticality;//病情危急程度
    private String criticalityDesc;
    private String validity;//有效期
    private String validityDesc;
    private Integer referralType;//就诊方式
    private String referralTypeDesc;
    private String illStability;//病情稳定程度
    private String illStabilityDesc;
    private String treatPlan;
    private String treatSummary;
    /**
     * orderId, payStatus and payStatusDesc are boxed and independent of each other, so a null
     * orderId does not force payStatus to be null.
     */
    private Long orderId;
    private Integer payStatus;
    private String payStatusDesc;
    private String medInsCardNo; //医保卡信息
    /**
     * A binary Double, so 0.1 + 0.2 gives 0.30000000000000004, and sums of amounts drift unless
     * they are rounded before display; the value is null when never set.
     */
    private Double preChargeAmount;// 预缴金额
    /**
     * On a List<Integer>, channels.remove(1) removes the element at index 1, not the code 1;
     * removing the value needs remove(Integer.valueOf(1)).
     */
    private List<Integer> channels;//支付渠道
    private String rcptAgreement;//协议
    /**
     * A separate field from docName and rcptAttendingDocName; no code here chooses among them, so
     * a caller must pick the one it needs.
     */
    private String rcptDocName;//转诊医生

    public ConsOpinionVO getConsOpinion() {
        return consOpinion;
    }

    public void setConsOpinion(ConsOpinionVO consOpinion) {
        this.consOpinion = consOpinion;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatAgeDesc() {
        return patAgeDesc;
    }

    public void setPatAgeDesc(String patAgeDesc) {
        this.patAgeDesc = patAgeDesc;
    }

    public String getPatIdCardNo() {
        return patIdCardNo;
    }

    public void setPatIdCardNo(String patIdCardNo) {
        this.patIdCardNo = patIdCardNo;
    }

    public Integer getPatSex() {
        return patSex;
    }

    public void setPatSex(Integer patSex) {
        this.patSex = patSex;
    }

    public String getPatPhoneNo() {
        return patPhoneNo;
    }

    public void setPatPhoneNo(String patPhoneNo) {
        this.patPhoneNo = patPhoneNo;
    }

    public String getPatAddress() {
        return patAddress;
    }

    public void setPatAddress(String patAddress) {
        this.patAddress = patAddress;
    }

    public Integer getPatPayType() {
        return patPayType;
    }

    public void setPatPayType(Integer patPayType) {
        this.patPayType = patPayType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }

    public Long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    public void setExpireTimeStamp(Long expireTimeStamp) {
        this.expireTimeStamp = expireTimeStamp;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public Integer getReqStatus() {
        return reqStatus;
    }

    public void setReqStatus(Integer reqStatus) {
        this.reqStatus = reqStatus;
    }

    public String getReqStatusDesc() {
        return reqStatusDesc;
    }

    public void setReqStatusDesc(String reqStatusDesc) {
        this.reqStatusDesc = reqStatusDesc;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public Long getCreateDocId() {
        return createDocId;
    }

    public void setCreateDocId(Long createDocId) {
        this.createDocId = createDocId;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }

    public String getToSummary() {
        return toSummary;
    }

    public void setToSummary(String toSummary) {
        this.toSummary = toSummary;
    }

    public ArrayList<ReferralDiagnosisRes> getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(ArrayList<ReferralDiagnosisRes> diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getReferralReason() {
        return referralReason;
    }

    public void setReferralReason(String referralReason) {
        this.referralReason = referralReason;
    }

    public String getReferralReasonDesc() {
        return referralReasonDesc;
    }

    public void setReferralReasonDesc(String referralReasonDesc) {
        this.referralReasonDesc = referralReasonDesc;
    }

    public String getExpectAdmissionTime() {
        return expectAdmissionTime;
    }

    public void setExpectAdmissionTime(String expectAdmissionTime) {
        this.expectAdmissionTime = expectAdmissionTime;
    }

    public String getExpectAdmissionTimeDesc() {
        return expectAdmissionTimeDesc;
    }

    public void setExpectAdmissionTimeDesc(String expectAdmissionTimeDesc) {
        this.expectAdmissionTimeDesc = expectAdmissionTimeDesc;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getRefuseReasonDesc() {
        return refuseReasonDesc;
    }

    public void setRefuseReasonDesc(String refuseReasonDesc) {
        this.refuseReasonDesc = refuseReasonDesc;
    }

    public String getOtherReason() {
        return otherReason;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public Integer getRequiredFlag() {
        return requiredFlag;
    }

    public void setRequiredFlag(Integer requiredFlag) {
        this.requiredFlag = requiredFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRtId() {
        return rtId;
    }

    public void setRtId(Long rtId) {
        this.rtId = rtId;
    }

    public Long getRrId() {
        return rrId;
    }

    public void setRrId(Long rrId) {
        this.rrId = rrId;
    }

    public Long getAcceptDocId() {
        return acceptDocId;
    }

    public void setAcceptDocId(Long acceptDocId) {
        this.acceptDocId = acceptDocId;
    }

    public List<ReferralTransferInfo> getToDoctors() {
        return toDoctors;
    }

    public void setToDoctors(List<ReferralTransferInfo> toDoctors) {
        this.toDoctors = toDoctors;
    }

    public String getRcptHosName() {
        return rcptHosName;
    }

    public void setRcptHosName(String rcptHosName) {
        this.rcptHosName = rcptHosName;
    }

    public String getRcptSectName() {
        return rcptSectName;
    }

    public void setRcptSectName(String rcptSectName) {
        this.rcptSectName = rcptSectName;
    }

    public String getRcptAdmissionDate() {
        return rcptAdmissionDate;
    }

    public void setRcptAdmissionDate(String rcptAdmissionDate) {
        this.rcptAdmissionDate = rcptAdmissionDate;
    }

    public String getRcptRegistrationPlace() {
        return rcptRegistrationPlace;
    }

    public void setRcptRegistrationPlace(String rcptRegistrationPlace) {
        this.rcptRegistrationPlace = rcptRegistrationPlace;
    }

    public String getRcptAttendingDocName() {
        return rcptAttendingDocName;
    }

    public void setRcptAttendingDocName(String rcptAttendingDocName) {
        this.rcptAttendingDocName = rcptAttendingDocName;
    }

    public String getRcptContacts() {
        return rcptContacts;
    }

    public void setRcptContacts(String rcptContacts) {
        this.rcptContacts = rcptContacts;
    }

    public String getRcptContactsPhoneNo() {
        return rcptContactsPhoneNo;
    }

    public void setRcptContactsPhoneNo(String rcptContactsPhoneNo) {
        this.rcptContactsPhoneNo = rcptContactsPhoneNo;
    }

    public String getRcptTips() {
        return rcptTips;
    }

    public void setRcptTips(String rcptTips) {
        this.rcptTips = rcptTips;
    }

    public List<ReferralTicketRes> getMedicalRecords() {
        return medicalRecords;
    }

    public void setMedicalRecords(List<ReferralTicketRes> medicalRecords) {
        this.medicalRecords = medicalRecords;
    }

    public List<ReferralTicketRes> getTestReports() {
        return testReports;
    }

    public void setTestReports(List<ReferralTicketRes> testReports) {
        this.testReports = testReports;
    }

    public List<ReferralTicketRes> getInspectionReport() {
        return inspectionReport;
    }

    public void setInspectionReport(List<ReferralTicketRes> inspectionReport) {
        this.inspectionReport = inspectionReport;
    }

    public List<ReferralTicketRes> getOtherReports() {
        return otherReports;
    }

    public void setOtherReports(List<ReferralTicketRes> otherReports) {
        this.otherReports = otherReports;
    }

    public Integer getUnreadFlag() {
        return unreadFlag;
    }

    public void setUnreadFlag(Integer unreadFlag) {
        this.unreadFlag = unreadFlag;
    }

    public String getRtNo() {
        return rtNo;
    }

    public void setRtNo(String rtNo) {
        this.rtNo = rtNo;
    }

    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }

    public String getCriticality() {
        return criticality;
    }

    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    public String getCriticalityDesc() {
        return criticalityDesc;
    }

    public void setCriticalityDesc(String criticalityDesc) {
        this.criticalityDesc = criticalityDesc;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getValidityDesc() {
        return validityDesc;
    }

    public void setValidityDesc(String validityDesc) {
        this.validityDesc = validityDesc;
    }

    public Integer getReferralType() {
        return referralType;
    }

    public void setReferralType(Integer referralType) {
        this.referralType = referralType;
    }

    public String getReferralTypeDesc() {
        return referralTypeDesc;
    }

    public void setReferralTypeDesc(String referralTypeDesc) {
        this.referralTypeDesc = referralTypeDesc;
    }

    public String getIllStability() {
        return illStability;
    }

    public void setIllStability(String illStability) {
        this.illStability = illStability;
    }

    public String getIllStabilityDesc() {
        return illStabilityDesc;
    }

    public void setIllStabilityDesc(String illStabilityDesc) {
        this.illStabilityDesc = illStabilityDesc;
    }

    public String getTreatPlan() {
        return treatPlan;
    }

    public void setTreatPlan(String treatPlan) {
        this.treatPlan = treatPlan;
    }

    public String getTreatSummary() {
        return treatSummary;
    }

    public void setTreatSummary(String treatSummary) {
        this.treatSummary = treatSummary;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public String getMedInsCardNo() {
        return medInsCardNo;
    }

    public void setMedInsCardNo(String medInsCardNo) {
        this.medInsCardNo = medInsCardNo;
    }

    public Double getPreChargeAmount() {
        return preChargeAmount;
    }

    public void setPreChargeAmount(Double preChargeAmount) {
        this.preChargeAmount = preChargeAmount;
    }

    public List<Integer> getChannels() {
        return channels;
    }

    public void setChannels(List<Integer> channels) {
        this.channels = channels;
    }

    public String getPayStatusDesc() {
        return payStatusDesc;
    }

    public void setPayStatusDesc(String payStatusDesc) {
        this.payStatusDesc = payStatusDesc;
    }

    public String getRcptAgreement() {
        return rcptAgreement;
    }

    public void setRcptAgreement(String rcptAgreement) {
        this.rcptAgreement = rcptAgreement;
    }

    public String getRcptDocName() {
        return rcptDocName;
    }

    public void setRcptDocName(String rcptDocName) {
        this.rcptDocName = rcptDocName;
    }

    public String getPatPayTypeDesc() {
        return patPayTypeDesc;
    }

    public void setPatPayTypeDesc(String patPayTypeDesc) {
        this.patPayTypeDesc = patPayTypeDesc;
    }

    /**
     * Declared after the accessors but kept like the others; no code relates it to createTime or
     * expireTime.
     */
    private String activeTime;

    public String getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(String activeTime) {
        this.activeTime = activeTime;
    }

}
