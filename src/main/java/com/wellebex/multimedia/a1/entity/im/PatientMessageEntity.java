/*
 * Packs a patient info card into a custom chat message. Identity and demographic fields set
 * through the setters are written by toJsonString into a nested data object, next to the event and
 * classType taken from the base message.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 患者信息卡片
 */
public class PatientMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 435806246690999957L;

    /**
     * Two patient identifiers travel together: a numeric patientId, boxed so it may be null, and a
     * separate string patientUserId.
     */
    private Long patientId;
    private String patientUserId;
    private String patName;
    private String sex;
    /**
     * Age is held and sent as a string, so its JSON value is a string rather than a number.
     */
    private String age;

    public Long getPatientId() {
        return patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public String getPatientUserId() {
        return patientUserId;
    }

    public void setPatientUserId(String patientUserId) {
        this.patientUserId = patientUserId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);
        BaseJSONObject data = new BaseJSONObject();
        data.put("patientId", this.patientId);
        data.put("patientUserId", this.patientUserId);
        data.put("patName", this.patName);
        data.put("sex", this.sex);
        data.put("age", this.age);
        param.put("data", data);
        return param.toString();
    }
}
