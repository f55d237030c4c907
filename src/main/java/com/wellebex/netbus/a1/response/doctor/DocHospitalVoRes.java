/*
 * Id and name for one hospital. hosId is a boxed Long, so compare ids with equals, since ==
 * compares references and fails for values outside the cached -128 to 127 range.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 医院(选择医生时的医院筛选项)
 */
public class DocHospitalVoRes {

    /**
     * 医院id
     */
    private Long hosId;

    /**
     * 医院名称
     */
    private String hosName;

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }
}
