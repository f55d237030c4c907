/*
 * Carries one selected tag group between screens. It is Serializable, so it fits in Intent extras.
 * Fields are wrappers and may be null, including the member count.
 */
package com.wellebex.patient.a1.entity;

import java.io.Serializable;

/**
 * 已选的标签群组(在页面间传递，对应 TagVoRes)
 */
public class TagResBean implements Serializable {

    /**
     * 标签ID
     */
    private Long tagId;

    /**
     * 标签名称
     */
    private String tagName;

    /**
     * 标签下有多少成员
     */
    private Integer patNum;

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public Integer getPatNum() {
        return patNum;
    }

    public void setPatNum(Integer patNum) {
        this.patNum = patNum;
    }
}
