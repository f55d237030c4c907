/*
 * Bean for one drug of a medical order: code, name, specification, route, frequency, dose and
 * days. All are strings holding values like the samples in the field comment, and no conversion or
 * checking happens in this class.
 */
package com.wellebex.netbus.a1.response.emr;

/**
 * One drug of a medical order (EmrYzInfoRes.drugs).
 */
public class EmrRpDrugRes {

    /**
     * ownCode : 123 药品编码
     * drugsName : 三精感管胶囊 药品名称
     * specDescription : 0.4g*24粒/盒 规格
     * useWay : 口服 用法
     * useFreq : bid 频次
     * useDose : g 剂量
     * useDays : 2 天数
     */

    private String ownCode;
    private String drugsName;
    private String specDescription;
    private String useWay;
    /**
     * Frequency is kept as the abbreviation given, such as bid in the sample, not as a count per
     * day.
     */
    private String useFreq;
    /**
     * The sample dose holds only a unit (g), so do not assume this field contains a number.
     */
    private String useDose;
    /**
     * Days are text. Integer.parseInt("2") gives 2, but it throws on empty or non-numeric text, so
     * guard the parse.
     */
    private String useDays;

    public String getOwnCode() {
        return ownCode;
    }

    public void setOwnCode(String ownCode) {
        this.ownCode = ownCode;
    }

    public String getDrugsName() {
        return drugsName;
    }

    public void setDrugsName(String drugsName) {
        this.drugsName = drugsName;
    }

    public String getSpecDescription() {
        return specDescription;
    }

    public void setSpecDescription(String specDescription) {
        this.specDescription = specDescription;
    }

    public String getUseWay() {
        return useWay;
    }

    public void setUseWay(String useWay) {
        this.useWay = useWay;
    }

    public String getUseFreq() {
        return useFreq;
    }

    public void setUseFreq(String useFreq) {
        this.useFreq = useFreq;
    }

    public String getUseDose() {
        return useDose;
    }

    public void setUseDose(String useDose) {
        this.useDose = useDose;
    }

    public String getUseDays() {
        return useDays;
    }

    public void setUseDays(String useDays) {
        this.useDays = useDays;
    }
}
