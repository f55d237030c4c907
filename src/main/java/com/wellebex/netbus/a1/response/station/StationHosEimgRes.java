/*
 * Carries one electronic image entry of a hospital report: the sheet id, check date, department,
 * hospital and patient names, the accessing side's patient id and the image id. Every field is a
 * String with a plain getter and setter and no validation or conversion, so each field stays null
 * until it is set.
 */
package com.wellebex.netbus.a1.response.station;

public class StationHosEimgRes {

    /**
     * 报告单ID
     */
    private String sheetId;

    /**
     * 报告单时间
     */
    private String checkDate;

    /**
     * 科室名称
     */
    private String subName;

    /**
     * 医院名称
     */
    private String hosName;

    /**
     * 患者姓名
     */
    private String patName;


    /**
     * 接入方PatId
     */
    private String accessPatId;

    /**
     * 电子影像ID
     */
    private String imgId;

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

    /**
     * The date is returned as the text it was given; no format is checked, so a caller that sorts
     * or compares by date must parse it first.
     */
    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    /**
     * Held as text; a caller matching it against a numeric patient id must convert one side first.
     */
    public String getAccessPatId() {
        return accessPatId;
    }

    public void setAccessPatId(String accessPatId) {
        this.accessPatId = accessPatId;
    }

    public String getImgId() {
        return imgId;
    }

    /**
     * Null until set; nothing here ties the image id to the sheet id.
     */
    public void setImgId(String imgId) {
        this.imgId = imgId;
    }
}
