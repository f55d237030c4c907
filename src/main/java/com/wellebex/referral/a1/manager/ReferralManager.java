package com.wellebex.referral.a1.manager;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会诊中心单例
 */
public class ReferralManager {
    /**
     * One shared instance for all callers of getInstance, so values set on one screen stay visible
     * to the next until they are replaced.
     */
    private static ReferralManager referralManager;
    /**
     * The JSON holders start empty rather than null, so the data they collect can be built up step
     * by step.
     */
    private JSONObject paramJson = new JSONObject();
    private String conditionDesc;
    private Integer referralType;
    /**
     * Unlike the JSON fields, this stays null until setImageResList is called.
     */
    private List<ReferralTicketRes> imageResList;
    private String validity;
    private String referralReason;
    private String criticality;
    private String remark;
    private String illStability;
    private String treatSummary;
    private String treatPlan;

    /*** 传入参数定义 ***/

    private JSONArray toDoctors = new JSONArray();

    /**
     * Built empty at construction, so this is never null even before any patient data is set.
     */
    private JSONObject patInfo = new JSONObject();

    private JSONArray diagnosis = new JSONArray();

    private JSONArray refResources = new JSONArray();

    static {
        // A static initializer runs once when the class loads, so this completes before any method
        // of the class runs.
        fixHelper.fixfunc(new int[]{3130, 3131, 3132, 3133, 3134, 3135, 3136, 3137, 3138, 3139, 3140, 3141, 3142, 3143,
                3144});
    }

    /**
     * Creates the instance on the first call. Every later call returns that same object and does
     * no locking.
     */
    public static ReferralManager getInstance() {
        if (null == referralManager) {
            referralManager = new ReferralManager();
        }
        return referralManager;
    }

    /***
     * 回收数据
     */
    public native void recycle();

    /***
     * 更新参数
     */
    public native void setParamData(String key, Object value);

    /***
     * 更新患者信息
     */
    public native void setPatInfo(String key, Object value);

    /***
     * 设置诊断列表
     *
     */

    public native void setDiagnosisList(ArrayList<PrescriptionDiagnosisListRes> diagnosisList);

    /***
     * 设置会诊历史
     *
     * @param referralList 设置会诊列表
     */

    public native void setReferralList(List<ReferralTransfer> referralList);

    public native void setImageData(ReferralTicketRes data, boolean isDel);

    private native void setJsonObjectData(JSONObject data, String key, Object value);

    public native void setImageDataToJson();

    public native void updateConsImageData(List<ReferralTicketRes> dataList);

    public native void updateReferralImageData(List<ReferralTicketRes> dataList);

    public native JSONObject getReferralImageAddParam(Long consId);

    public native JSONObject getConsultImageAddParam(Long consId);

    public native void clearImageData();

    public native JSONObject getCreateReferralOrderParam();

    public native JSONObject getSubmitReferralOrderParam(Long consId);

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    /**
     * May be null until setReferralType is called.
     */
    public Integer getReferralType() {
        return referralType;
    }

    public void setReferralType(Integer referralType) {
        this.referralType = referralType;
    }

    public List<ReferralTicketRes> getImageResList() {
        return imageResList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show up here.
     */
    public void setImageResList(List<ReferralTicketRes> dataList) {
        this.imageResList = dataList;
    }

    /**
     * Returns the held object itself. Changes made by the caller go straight into the shared
     * patient data.
     */
    public JSONObject getPatInfo() {
        return patInfo;
    }

    public String getConditionDesc() {
        return conditionDesc;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getReferralReason() {
        return referralReason;
    }

    public void setReferralReason(String referralReason) {
        this.referralReason = referralReason;
    }

    public String getCriticality() {
        return criticality;
    }

    public void setCriticality(String criticality) {
        this.criticality = criticality;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIllStability() {
        return illStability;
    }

    public void setIllStability(String illStability) {
        this.illStability = illStability;
    }

    public String getTreatSummary() {
        return treatSummary;
    }

    public void setTreatSummary(String treatSummary) {
        this.treatSummary = treatSummary;
    }

    public String getTreatPlan() {
        return treatPlan;
    }

    public void setTreatPlan(String treatPlan) {
        this.treatPlan = treatPlan;
    }
}
