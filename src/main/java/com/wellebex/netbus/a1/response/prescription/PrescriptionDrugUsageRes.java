/*
 * Drug usage route entry with a code and display name, built either empty or from one JSON object.
 * parseToList reads the drugUsages array from a BaseJSONObject response and turns each element
 * into an entry through the JSON constructor. The entries come back in array order.
 */
package com.wellebex.netbus.a1.response.prescription;

import com.wellebex.abs.param.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用药途径
 */
public class PrescriptionDrugUsageRes {

    private String usageCode;       //用法编码

    private String usage;   //用法名称

    public String getUsageCode() {
        return usageCode;
    }

    public void setUsageCode(String usageCode) {
        this.usageCode = usageCode;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public PrescriptionDrugUsageRes(){}

    /**
     * Each read has its own try, so a missing key leaves only that field null; if jsonObject is null
     * both stay null, and the failure is dropped.
     */
    public PrescriptionDrugUsageRes(JSONObject jsonObject){
        try{
            this.usageCode = jsonObject.getString("usageCode");
        }catch (Exception e){

        }
        try{
            this.usage = jsonObject.getString("usage");
        }catch (Exception e){

        }
    }

    /**
     * Never returns null: a null object or an unreadable array leaves the list empty, because the
     * single catch around the loop swallows the failure.
     */
    public static List<PrescriptionDrugUsageRes> parseToList(BaseJSONObject object){
        List<PrescriptionDrugUsageRes> list = new ArrayList<>();
        try{
            JSONArray jsonArray = object.getJSONArray("drugUsages");
            if(jsonArray != null){
                for(int i=0; i<jsonArray.length(); i++){
                    // The cast throws for any element that is not a JSON object, including a JSON
                    // null. That exception ends the loop through the outer catch, so only the
                    // entries before the bad element are kept.
                    JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                    PrescriptionDrugUsageRes suggestSkipHtmlRes = new PrescriptionDrugUsageRes(jsonObject);
                    list.add(suggestSkipHtmlRes);
                }
            }
        }catch (Exception e){
        }
        return list;
    }
}
