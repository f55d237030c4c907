/*
 * Carries the chosen doctor's id, name, photo url and section name. Being Serializable, it can
 * travel in an Intent extra or a Bundle; its Long and String fields are serializable too.
 */
package com.wellebex.doctor.a1.entity;

import java.io.Serializable;

/**
 * 选中的医生(分诊单的接诊医生)
 */
public class DocVoResBean implements Serializable {

    private Long docId;

    private String doctName;

    private String photoUrl;

    private String sectionName;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getDoctName() {
        return doctName;
    }

    public void setDoctName(String doctName) {
        this.doctName = doctName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
}
