/*
 * Drug frequency entry holding a code, name, execution count, execution time and day count, built
 * empty or from one JSON object. parseToList takes the drugFrequencys array from a BaseJSONObject
 * response and converts each element in order. List positions match array positions up to the
 * first element that cannot be cast to an object.
 */
package com.wellebex.netbus.a1.response.prescription;

import com.wellebex.abs.param.BaseJSONObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用药频率
 */
public class PrescriptionDrugUseFrequencyRes {

    private String dfCode;//频率编码,

    private String dfName;//频率名称,

    /**
     * Integer rather than int, so a count that failed to parse stays null instead of 0.
     */
    private Integer dfExecuteNum;//执行次数,

    private String dfExecuteTime;//执行时间,

    private Integer dfDayNum;//天数

    public String getDfCode() {
        return dfCode;
    }

    public void setDfCode(String dfCode) {
        this.dfCode = dfCode;
    }

    public String getDfName() {
        return dfName;
    }

    public void setDfName(String dfName) {
        this.dfName = dfName;
    }

    public Integer getDfExecuteNum() {
        return dfExecuteNum;
    }

    public void setDfExecuteNum(Integer dfExecuteNum) {
        this.dfExecuteNum = dfExecuteNum;
    }

    public String getDfExecuteTime() {
        return dfExecuteTime;
    }

    public void setDfExecuteTime(String dfExecuteTime) {
        this.dfExecuteTime = dfExecuteTime;
    }

    public Integer getDfDayNum() {
        return dfDayNum;
    }

    public void setDfDayNum(Integer dfDayNum) {
        this.dfDayNum = dfDayNum;
    }

    public PrescriptionDrugUseFrequencyRes(){}

    /**
     * Each key is read in its own try, so a missing or ill-typed key leaves only that field null
     * while the rest still load; a null jsonObject gives an entry with all five fields null.
     * getInt also accepts numeric strings, so "3" becomes 3, while a non-numeric value leaves the
     * field null.
     */
    public PrescriptionDrugUseFrequencyRes(JSONObject jsonObject){
        try{
            this.dfCode = jsonObject.getString("dfCode");
        }catch (Exception e){

        }

        try{
            this.dfName = jsonObject.getString("dfName");
        }catch (Exception e){

        }

        try{
            this.dfExecuteNum = jsonObject.getInt("dfExecuteNum");
        }catch (Exception e){

        }

        try{
            this.dfExecuteTime = jsonObject.getString("dfExecuteTime");
        }catch (Exception e){

        }

        try{
            this.dfDayNum = jsonObject.getInt("dfDayNum");
        }catch (Exception e){

        }
    }

    /**
     * Returns an empty list, never null, when the object or array is missing; a non-object element
     * aborts the loop and keeps only the entries before it.
     */
    public static List<PrescriptionDrugUseFrequencyRes> parseToList(BaseJSONObject object){
        List<PrescriptionDrugUseFrequencyRes> list = new ArrayList<>();
        try{
            JSONArray jsonArray = object.getJSONArray("drugFrequencys");
            if(jsonArray != null){
                for(int i=0; i<jsonArray.length(); i++){
                    JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                    PrescriptionDrugUseFrequencyRes suggestSkipHtmlRes = new PrescriptionDrugUseFrequencyRes(jsonObject);
                    list.add(suggestSkipHtmlRes);
                }
            }
        }catch (Exception e){
        }
        return list;
    }
}
