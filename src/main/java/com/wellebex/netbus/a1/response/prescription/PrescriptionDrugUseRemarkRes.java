/*
 * Drug-taking instruction entry with a code and a text, built empty or from a single JSON object.
 * parseToList reads the drugUseRemarks array of a BaseJSONObject response and maps every element
 * through the JSON constructor. The entries are collected in array order.
 */
package com.wellebex.netbus.a1.response.prescription;

import com.wellebex.abs.param.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 服药说明
 */
public class PrescriptionDrugUseRemarkRes {

    private String useRemarkCode; //服药说明编码

    private String useRemark;     //服药说明

    public String getUseRemarkCode() {
        return useRemarkCode;
    }

    public void setUseRemarkCode(String useRemarkCode) {
        this.useRemarkCode = useRemarkCode;
    }

    public String getUseRemark() {
        return useRemark;
    }

    public void setUseRemark(String useRemark) {
        this.useRemark = useRemark;
    }

    public PrescriptionDrugUseRemarkRes(){}

    /**
     * Each field is read in its own try, so a missing key leaves only that field null, and
     * the failure is dropped.
     */
    public PrescriptionDrugUseRemarkRes(JSONObject jsonObject){
        // With a null jsonObject both reads throw and are caught, so the entry keeps both fields
        // null instead of failing.
        try{
            this.useRemarkCode = jsonObject.getString("useRemarkCode");
        }catch (Exception e){
        }
        try{
            this.useRemark = jsonObject.getString("useRemark");
        }catch (Exception e){

        }
    }

    /**
     * One catch covers the whole loop, so the method still returns a list. The list is empty if
     * the array cannot be read, or holds only the entries parsed before a bad element.
     */
    public static List<PrescriptionDrugUseRemarkRes> parseToList(BaseJSONObject object){
        List<PrescriptionDrugUseRemarkRes> list = new ArrayList<>();
        try{
            JSONArray jsonArray = object.getJSONArray("drugUseRemarks");
            if(jsonArray != null){
                for(int i=0; i<jsonArray.length(); i++){
                    JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                    PrescriptionDrugUseRemarkRes suggestSkipHtmlRes = new PrescriptionDrugUseRemarkRes(jsonObject);
                    list.add(suggestSkipHtmlRes);
                }
            }
        }catch (Exception e){
        }
        return list;
    }
}
