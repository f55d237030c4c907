/*
 * Describes one item of a user's cloud disk as a mutable bean. It holds the report fields of
 * StationHosEimgRes except imgId, plus a dss id, a numeric ytSheetId beside the text sheetId, and
 * a sheetType code. The fields are independent and their accessors do no checks, so nothing ties
 * sheetType to the other fields or limits it to the listed codes.
 */
package com.wellebex.netbus.a1.response.station;

public class StationMyCloudDiskRes {

    /**
     * DssId
     */
    private String dssId;

    /**
     * 接入方专用ID
     */
    private Long ytSheetId;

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
     * 0-项目;
     * 1-病历;
     * 2-报告单;
     * 3-医嘱单;
     * 4-健康标准化;
     * 5-图片;
     * 6-视频;
     * 7-医学宣教;
     * 8-其他;
     * 9-群组;
     * 10-就诊历史;
     * 11-联合会诊群组;
     * 33-随访计划;
     * 99-用户信息;
     * 100-下级通讯录
     */
    private Integer sheetType;

    public String getDssId() {
        return dssId;
    }

    public void setDssId(String dssId) {
        this.dssId = dssId;
    }

    /**
     * Returned boxed, so an unset value is null, and unboxing it into a long throws
     * NullPointerException.
     */
    public Long getYtSheetId() {
        return ytSheetId;
    }

    public void setYtSheetId(Long ytSheetId) {
        this.ytSheetId = ytSheetId;
    }

    public String getSheetId() {
        return sheetId;
    }

    public void setSheetId(String sheetId) {
        this.sheetId = sheetId;
    }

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

    public String getAccessPatId() {
        return accessPatId;
    }

    public void setAccessPatId(String accessPatId) {
        this.accessPatId = accessPatId;
    }

    /**
     * The code comes back boxed and is null when unset; switching on it or comparing it with an
     * int unboxes it and throws NullPointerException in that case. A code outside the listed set
     * is returned as it was stored.
     */
    public Integer getSheetType() {
        return sheetType;
    }

    public void setSheetType(Integer sheetType) {
        this.sheetType = sheetType;
    }
}
