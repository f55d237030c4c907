/*
 * Holds one shared set of referral form data and turns it into JSON request bodies. Callers fill
 * it field by field through the setters, setParamData and setPatInfo, and through
 * setDiagnosisList, setReferralList and the image methods, each of which rebuilds its JSON array
 * from the given list. getCreateReferralOrderParam and getSubmitReferralOrderParam copy the
 * top-level params and the shared record fields into a fresh object each time, while the image-add
 * params carry only an id and the resources array. Because getInstance hands out the same object
 * everywhere, the data lasts across screens until recycle resets every instance field.
 */
package com.wellebex.referral.a1.manager;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会诊中心单例
 */
public class ReferralManager {
    /**
     * Created lazily by getInstance and never cleared; recycle empties its fields instead of
     * replacing the instance.
     */
    private static ReferralManager referralManager;
    /**
     * Free-form top-level keys from setParamData. recordParam copies them before the named record
     * fields, so a key that matches a record field is replaced by that field's value, or removed
     * when the field is null, since org.json put with a null value drops the key.
     */
    private JSONObject paramJson = new JSONObject();
    private String conditionDesc;
    private Integer referralType;
    /**
     * Working list behind refResources; null until the first setImageData or setImageResList.
     * setImageResList stores the caller's list itself, so setImageData later adds to or removes
     * from that same list.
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
     * Patient keys written one at a time by setPatInfo; getPatInfo returns this same object, so
     * edits made through it reach the create-order request.
     */
    private JSONObject patInfo = new JSONObject();

    /**
     * Rebuilt from scratch by setDiagnosisList as one icdCode and icdName object per entry.
     */
    private JSONArray diagnosis = new JSONArray();

    /**
     * Image entries as resType and resUrl objects, rebuilt from imageResList by setImageDataToJson
     * and sent by both order params and both image-add params.
     */
    private JSONArray refResources = new JSONArray();

    static {
        // Runs once when the class loads, before getInstance can first be called.
        fixHelper.fixfunc(new int[]{3130, 3131, 3132, 3133, 3134, 3135, 3136, 3137, 3138, 3139, 3140, 3141, 3142, 3143,
                3144});
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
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
    public void recycle() {
        // Replaces the JSON containers with new empty ones rather than clearing them, so objects
        // already handed out by getPatInfo or an earlier param keep their old content.
        paramJson = new JSONObject();
        conditionDesc = null;
        referralType = null;
        imageResList = null;
        validity = null;
        referralReason = null;
        criticality = null;
        remark = null;
        illStability = null;
        treatSummary = null;
        treatPlan = null;
        toDoctors = new JSONArray();
        patInfo = new JSONObject();
        diagnosis = new JSONArray();
        refResources = new JSONArray();
    }

    /***
     * 更新参数
     */
    public void setParamData(String key, Object value) {
        setJsonObjectData(paramJson, key, value);
    }

    /***
     * 更新患者信息
     */
    public void setPatInfo(String key, Object value) {
        setJsonObjectData(patInfo, key, value);
    }

    /***
     * 设置诊断列表
     *
     */

    public void setDiagnosisList(ArrayList<PrescriptionDiagnosisListRes> diagnosisList) {
        // A new array on every call, so the result replaces earlier diagnoses instead of
        // appending; a null list leaves it empty. Two entries give two objects, and a null code or
        // name is simply absent from its object.
        diagnosis = new JSONArray();
        if (diagnosisList == null) {
            return;
        }
        for (PrescriptionDiagnosisListRes item : diagnosisList) {
            JSONObject one = new JSONObject();
            setJsonObjectData(one, "icdCode", item.getIcdCode());
            setJsonObjectData(one, "icdName", item.getIcdName());
            diagnosis.put(one);
        }
    }

    /***
     * 设置会诊历史
     *
     * @param referralList 设置会诊列表
     */

    public void setReferralList(List<ReferralTransfer> referralList) {
        toDoctors = new JSONArray();
        if (referralList == null) {
            return;
        }
        for (ReferralTransfer item : referralList) {
            JSONObject one = new JSONObject();
            setJsonObjectData(one, "to_hos_id", item.getToHosId());
            setJsonObjectData(one, "to_hos_name", item.getToHosName());
            setJsonObjectData(one, "sect_type", item.getSectType());
            setJsonObjectData(one, "to_sect_id", item.getToSectId());
            setJsonObjectData(one, "to_sect_name", item.getToSectName());
            setJsonObjectData(one, "to_cons_sect_id1", item.getToConsSectId1());
            setJsonObjectData(one, "to_cons_sect_name1", item.getToConsSectName1());
            setJsonObjectData(one, "to_cons_sect_id2", item.getToConsSectId2());
            setJsonObjectData(one, "to_cons_sect_name2", item.getToConsSectName2());
            JSONArray ids = new JSONArray();
            JSONArray names = new JSONArray();
            // Pairs each doctor id with the name at the same index and fills a missing name with
            // an empty string, so both arrays stay the same length. For ids [a, b, c] and names
            // [x] the result is ids [a, b, c] and names [x, "", ""]; names past the last id are
            // dropped, and a null id array gives two empty arrays.
            for (int i = 0; item.getToDocId() != null && i < item.getToDocId().length; i++) {
                ids.put(item.getToDocId()[i]);
                names.put(item.getToDocName() == null || i >= item.getToDocName().length ? "" : item.getToDocName()[i]);
            }
            setJsonObjectData(one, "to_doc_id", ids);
            setJsonObjectData(one, "to_doc_name", names);
            toDoctors.put(one);
        }
    }

    /**
     * Adds or removes one image, creating the list on first use, then rebuilds refResources so the
     * JSON matches the list. Removal uses remove(Object), so it depends on ReferralTicketRes
     * equality and drops only the first match.
     */
    public void setImageData(ReferralTicketRes data, boolean isDel) {
        if (imageResList == null) {
            imageResList = new ArrayList<ReferralTicketRes>();
        }
        if (isDel) {
            imageResList.remove(data);
        } else {
            imageResList.add(data);
        }
        setImageDataToJson();
    }

    /**
     * Every JSON write in this class goes through here, so a failed put loses just that key
     * instead of aborting the whole request.
     */
    private void setJsonObjectData(JSONObject data, String key, Object value) {
        try {
            data.put(key, value);
        } catch (JSONException e) {
            // A key is never null here and values are plain: nothing to report.
        }
    }

    public void setImageDataToJson() {
        // Starts from a new array each time, so it fully mirrors imageResList; a null list leaves
        // it empty.
        refResources = new JSONArray();
        if (imageResList == null) {
            return;
        }
        for (ReferralTicketRes item : imageResList) {
            JSONObject one = new JSONObject();
            setJsonObjectData(one, "resType", item.getResType());
            setJsonObjectData(one, "resUrl", item.getResUrl());
            refResources.put(one);
        }
    }

    /**
     * Takes the caller's list as the image list and rebuilds refResources; updateReferralImageData
     * does exactly the same.
     */
    public void updateConsImageData(List<ReferralTicketRes> dataList) {
        setImageResList(dataList);
        setImageDataToJson();
    }

    public void updateReferralImageData(List<ReferralTicketRes> dataList) {
        setImageResList(dataList);
        setImageDataToJson();
    }

    /**
     * The id goes out under rtId here; getConsultImageAddParam sends the same resources under ctId
     * instead.
     */
    public JSONObject getReferralImageAddParam(Long consId) {
        JSONObject param = new JSONObject();
        setJsonObjectData(param, "rtId", consId);
        setJsonObjectData(param, "resources", refResources);
        return param;
    }

    public JSONObject getConsultImageAddParam(Long consId) {
        JSONObject param = new JSONObject();
        setJsonObjectData(param, "ctId", consId);
        setJsonObjectData(param, "resources", refResources);
        return param;
    }

    /**
     * Drops the list reference rather than clearing it, so a list passed in through
     * setImageResList stays as the caller had it.
     */
    public void clearImageData() {
        imageResList = null;
        refResources = new JSONArray();
    }

    /**
     * The create request is the shared record plus the type, target doctors and patient info,
     * which only creation sends.
     */
    public JSONObject getCreateReferralOrderParam() {
        JSONObject param = recordParam();
        setJsonObjectData(param, "referralType", referralType);
        setJsonObjectData(param, "toDoctors", toDoctors);
        setJsonObjectData(param, "patInfo", patInfo);
        return param;
    }

    /** The top-level params plus the record fields, diagnoses and images the two orders share. */
    private JSONObject recordParam() {
        JSONObject param = new JSONObject();
        for (java.util.Iterator<String> keys = paramJson.keys(); keys.hasNext(); ) {
            String key = keys.next();
            setJsonObjectData(param, key, paramJson.opt(key));
        }
        // A null field is left out of the request, because org.json put removes the key for a null
        // value.
        setJsonObjectData(param, "conditionDesc", conditionDesc);
        setJsonObjectData(param, "validity", validity);
        setJsonObjectData(param, "referralReason", referralReason);
        setJsonObjectData(param, "criticality", criticality);
        setJsonObjectData(param, "remark", remark);
        setJsonObjectData(param, "illStability", illStability);
        setJsonObjectData(param, "treatSummary", treatSummary);
        setJsonObjectData(param, "treatPlan", treatPlan);
        setJsonObjectData(param, "diagnosis", diagnosis);
        setJsonObjectData(param, "refResources", refResources);
        return param;
    }

    /**
     * The submit request adds the id as rtId and carries no type, doctors or patient info.
     */
    public JSONObject getSubmitReferralOrderParam(Long consId) {
        JSONObject param = recordParam();
        setJsonObjectData(param, "rtId", consId);
        return param;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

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
     * Does not rebuild refResources; call setImageDataToJson afterward, as both update methods do.
     */
    public void setImageResList(List<ReferralTicketRes> dataList) {
        this.imageResList = dataList;
    }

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
