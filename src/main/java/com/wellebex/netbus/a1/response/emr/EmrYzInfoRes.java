/*
 * Describes a single entry inside an EmrMzInfoRes: its sequence number, type name, creation and
 * execution times, check name and part, sample type, description, and any drug lines in drugs. It
 * is a plain holder reached through EmrMzInfoRes.getYzs and does no parsing or validation of its
 * values.
 */
package com.wellebex.netbus.a1.response.emr;

import java.util.List;

public class EmrYzInfoRes {

    /**
     * yzNo : 1 外联医嘱序号
     * yzTypeName : 检查 医嘱类型名称
     * yzCrtTime : 59304382 医嘱创建时间   YYYY-mm-dd HH:MM:SS
     * checkName : 三凹征 检察名称
     * checkPart : 左眼 检查部位
     * sampleType : 标本类型
     * yzExecuteTime : 保密 执行时间
     * yzDescription : 描述信息 临床表现
     * drugs : [{"ownCode":"123","drugsName":"三精感管胶囊","specDescription":"0.4g*24粒/盒","useWay":"口服","useFreq":"bid","useDose":"g","useDays":"2"}]
     */

    private String yzNo;
    private String yzTypeName;
    /**
     * Kept as a String with no parsing, so its time format is never checked here.
     */
    private String yzCrtTime;
    private String checkName;
    private String checkPart;
    private String sampleType;
    private String yzExecuteTime;
    private String yzDescription;
    /**
     * Null until set; nothing in this class initializes it, so callers must handle null.
     */
    private List<EmrRpDrugRes> drugs;

    public String getYzNo() {
        return yzNo;
    }

    public void setYzNo(String yzNo) {
        this.yzNo = yzNo;
    }

    public String getYzTypeName() {
        return yzTypeName;
    }

    public void setYzTypeName(String yzTypeName) {
        this.yzTypeName = yzTypeName;
    }

    public String getYzCrtTime() {
        return yzCrtTime;
    }

    public void setYzCrtTime(String yzCrtTime) {
        this.yzCrtTime = yzCrtTime;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getCheckPart() {
        return checkPart;
    }

    public void setCheckPart(String checkPart) {
        this.checkPart = checkPart;
    }

    public String getSampleType() {
        return sampleType;
    }

    public void setSampleType(String sampleType) {
        this.sampleType = sampleType;
    }

    public String getYzExecuteTime() {
        return yzExecuteTime;
    }

    public void setYzExecuteTime(String yzExecuteTime) {
        this.yzExecuteTime = yzExecuteTime;
    }

    public String getYzDescription() {
        return yzDescription;
    }

    public void setYzDescription(String yzDescription) {
        this.yzDescription = yzDescription;
    }

    public List<EmrRpDrugRes> getDrugs() {
        return drugs;
    }

    /**
     * Keeps the given list reference rather than a copy.
     */
    public void setDrugs(List<EmrRpDrugRes> drugs) {
        this.drugs = drugs;
    }
}
