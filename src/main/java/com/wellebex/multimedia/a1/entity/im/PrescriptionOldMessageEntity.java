/*
 * Carries a prescription summary as a custom chat message. All of its payload fields are strings
 * filled through setters. toJsonString nests them under data, while event and classType from the
 * base message stay at the top level, the same envelope shape the other im entities use.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 老处方
 */
public class PrescriptionOldMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 203300032775563922L;

    private String patName;
    private String title;
    private String hosName;
    /**
     * The prescription id is kept as a string, so it goes into the JSON as text rather than as a
     * number.
     */
    private String prescriptionId;
    private String diagnosis;

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);
        // Built fresh on each call, so repeated serialization reflects the current field values.
        BaseJSONObject data = new BaseJSONObject();
        data.put("patName", this.patName);
        data.put("title", this.title);
        data.put("hosName", this.hosName);
        data.put("prescriptionId", this.prescriptionId);
        data.put("diagnosis", this.diagnosis);
        param.put("data", data);
        return param.toString();
    }
}
