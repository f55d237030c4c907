/*
 * Holds consultation counts for one doctor: the statistics period, the count for that month and
 * the overall total. The fields are independent boxed values with plain accessors, so nothing
 * checks that cnt stays at or below totalCnt.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 医生接受会诊数量对象
 */
public class DocConsCountRes {
    /**
     * 医生id
     */
    private String docId32;
    /**
     * 数量统计日期
     */
    private String statYm;
    /**
     * 当月数量
     */
    private Integer cnt;
    /**
     * 总会诊数量
     */
    private Integer totalCnt;

    public String getDocId32() {
        return docId32;
    }

    public void setDocId32(String docId32) {
        this.docId32 = docId32;
    }

    /**
     * The period is a plain String; no format is parsed or enforced.
     */
    public String getStatYm() {
        return statYm;
    }

    public void setStatYm(String statYm) {
        this.statYm = statYm;
    }

    public Integer getCnt() {
        return cnt;
    }

    public void setCnt(Integer cnt) {
        this.cnt = cnt;
    }

    /**
     * Null means not supplied; unboxing it without a check throws NullPointerException.
     */
    public Integer getTotalCnt() {
        return totalCnt;
    }

    public void setTotalCnt(Integer totalCnt) {
        this.totalCnt = totalCnt;
    }
}
