/*
 * Prescription with the patient number and name, the prescription id and its drug lines as
 * OltPrescriptionMedDetailDto items; all fields start null.
 */
package com.wellebex.netbus.a1.response.prescription;

import java.util.List;

public class PscriptVo {
    private Long patId;//  病人序号
    private String patName;
    private Long pscriptId;// 处方ID
    private List<OltPrescriptionMedDetailDto> items;// 处方药品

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

    public Long getPscriptId() {
        return pscriptId;
    }

    public void setPscriptId(Long pscriptId) {
        this.pscriptId = pscriptId;
    }

    /**
     * Returns the held list itself, or null if setItems was never called, so callers must check
     * before iterating.
     */
    public List<OltPrescriptionMedDetailDto> getItems() {
        return items;
    }

    public void setItems(List<OltPrescriptionMedDetailDto> items) {
        this.items = items;
    }
}
