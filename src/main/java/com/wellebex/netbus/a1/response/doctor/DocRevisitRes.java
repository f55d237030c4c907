/*
 * Plain data holder for a doctor's revisit settings: an ID and a status string, two URL strings, a
 * photo-text price and a list of DocRevisitSetRes items. It has only getters and setters, with no
 * checks or defaults, so every field, including the list, stays null until it is set.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 医生复诊设置
 *
 */
public class DocRevisitRes {
    private String dcbId;

    private String dcbStatus;

    private String introductionUrl;

    private String openIntrUrl;

    /**
     * Boxed Double, so a missing price reads as null rather than 0.0; unboxing it without a check
     * throws NullPointerException.
     */
    private Double photoTextPrice;

    private List<DocRevisitSetRes> revisitSetList;

    public String getDcbId() {
        return dcbId;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public String getDcbStatus() {
        return dcbStatus;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
    }

    public String getIntroductionUrl() {
        return introductionUrl;
    }

    public void setIntroductionUrl(String introductionUrl) {
        this.introductionUrl = introductionUrl;
    }

    public String getOpenIntrUrl() {
        return openIntrUrl;
    }

    public void setOpenIntrUrl(String openIntrUrl) {
        this.openIntrUrl = openIntrUrl;
    }

    public Double getPhotoTextPrice() {
        return photoTextPrice;
    }

    public void setPhotoTextPrice(Double photoTextPrice) {
        this.photoTextPrice = photoTextPrice;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes to the list show up in
     * this object.
     */
    public List<DocRevisitSetRes> getRevisitSetList() {
        return revisitSetList;
    }

    public void setRevisitSetList(List<DocRevisitSetRes> revisitSetList) {
        this.revisitSetList = revisitSetList;
    }
}
