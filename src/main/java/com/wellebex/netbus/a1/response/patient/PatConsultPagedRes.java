/*
 * Holds one page of consulting patients along with the total number of records across all pages.
 */
package com.wellebex.netbus.a1.response.patient;

import java.util.List;

/**
 * 问诊患者分页列表
 */
public class PatConsultPagedRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页数据
     */
    private List<PatConsultListRes> list;

    /**
     * Primitive int, so an unset total reads 0 rather than null.
     */
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<PatConsultListRes> getList() {
        return list;
    }

    public void setList(List<PatConsultListRes> list) {
        this.list = list;
    }
}
