/*
 * A plain holder for one illness-severity entry of the TRIAGE_ILL_LEVEL dictionary: its code and
 * display name, read and written only through getters and setters.
 */
package com.wellebex.bridge.entity;

/**
 * 病情严重程度(字典 TRIAGE_ILL_LEVEL 的一项)
 */
public class PatientDegreeEntity {

    /**
     * 程度代码
     */
    private String degreeCode;

    /**
     * 程度名称
     */
    private String degreeName;

    public String getDegreeCode() {
        return degreeCode;
    }

    public void setDegreeCode(String degreeCode) {
        this.degreeCode = degreeCode;
    }

    public String getDegreeName() {
        return degreeName;
    }

    public void setDegreeName(String degreeName) {
        this.degreeName = degreeName;
    }
}
