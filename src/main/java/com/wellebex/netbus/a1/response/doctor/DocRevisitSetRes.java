/*
 * Plain data holder for one revisit package item: an ID, a revisit count with its unit string, a
 * price and a checked flag. Every field is a boxed type, so each can be null when absent.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 复诊套餐项
 *
 */
public class DocRevisitSetRes {
    private Long dcbsId;

    private Integer revisitTimes;

    private String revisitUnit;

    private Double revisitPrice;

    /**
     * Boolean rather than boolean: it is null, not false, until set, so a caller testing it in a
     * condition must guard against unboxing a null.
     */
    private Boolean checkedStatus;

    public Long getDcbsId() {
        return dcbsId;
    }

    public void setDcbsId(Long dcbsId) {
        this.dcbsId = dcbsId;
    }

    public Integer getRevisitTimes() {
        return revisitTimes;
    }

    public void setRevisitTimes(Integer revisitTimes) {
        this.revisitTimes = revisitTimes;
    }

    public String getRevisitUnit() {
        return revisitUnit;
    }

    public void setRevisitUnit(String revisitUnit) {
        this.revisitUnit = revisitUnit;
    }

    public Double getRevisitPrice() {
        return revisitPrice;
    }

    public void setRevisitPrice(Double revisitPrice) {
        this.revisitPrice = revisitPrice;
    }

    public Boolean getCheckedStatus() {
        return checkedStatus;
    }

    public void setCheckedStatus(Boolean checkedStatus) {
        this.checkedStatus = checkedStatus;
    }
}
