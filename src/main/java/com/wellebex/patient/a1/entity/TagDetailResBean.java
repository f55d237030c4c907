/*
 * Carries one existing member of a tag group between screens. Being Serializable, it can be put in
 * an Intent or Bundle. All fields are wrapper types, so any of them may be null when the source
 * omitted it.
 */
package com.wellebex.patient.a1.entity;

import java.io.Serializable;

/**
 * 标签群组中已有的成员(在页面间传递，对应 TagDetailRes)
 */
public class TagDetailResBean implements Serializable {

    /**
     * 就诊卡号
     */
    private Long relationId;

    /**
     * 用户ID
     */
    private Long patId;

    /**
     * 姓名
     */
    private String patName;

    /**
     * 年龄
     */
    private Integer patAge;

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    /**
     * Integer, not int: a missing age stays null, and callers that format it must check before
     * unboxing.
     */
    public Integer getPatAge() {
        return patAge;
    }

    public void setPatAge(Integer patAge) {
        this.patAge = patAge;
    }
}
