/*
 * Holds one comment left on a consultation: its id, the owning consultation id, patient name,
 * labels, text, level, star rating and date. It implements Serializable, so all its field types
 * (Long, String, Integer and a List of Strings) take part in Java serialisation. Accessors only
 * read and write fields, with no checks.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.io.Serializable;
import java.util.List;

/**
 * 会诊评论对象
 */
public class DocCommentRes implements Serializable {
    /**
     * 评论id
     */
    private Long cmtId;
    /**
     * 咨询id(点评所属的咨询)
     */
    private String consId;
    /**
     * 患者姓名
     */
    private String patName;
    /**
     * 评论标签
     */
    private List<String> cmtLabelList;
    /**
     * 评论内容
     */
    private String cmtContent;
    /**
     * 评论等级
     */
    private String cmtLevel;
    /**
     * 评论星级
     */
    private Integer star;

    /**
     * 评论时间
     */
    private String cmtDate;

    public Long getCmtId() {
        return cmtId;
    }

    public void setCmtId(Long cmtId) {
        this.cmtId = cmtId;
    }

    /**
     * Star rating is a boxed Integer; null means not rated, and no range is enforced here.
     */
    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getCmtContent() {
        return cmtContent;
    }

    public void setCmtContent(String cmtContent) {
        this.cmtContent = cmtContent;
    }

    public String getCmtLevel() {
        return cmtLevel;
    }

    public void setCmtLevel(String cmtLevel) {
        this.cmtLevel = cmtLevel;
    }

    /**
     * Returns the stored label list as it is, possibly null, and not a copy.
     */
    public List<String> getCmtLabelList() {
        return cmtLabelList;
    }

    public void setCmtLabelList(List<String> cmtLabelList) {
        this.cmtLabelList = cmtLabelList;
    }

    /**
     * The date is kept as a plain String with no parsing, so its format is whatever the sender
     * supplied.
     */
    public String getCmtDate() {
        return cmtDate;
    }

    public void setCmtDate(String cmtDate) {
        this.cmtDate = cmtDate;
    }

    public String getConsId() {
        return consId;
    }

    public void setConsId(String consId) {
        this.consId = consId;
    }
}
