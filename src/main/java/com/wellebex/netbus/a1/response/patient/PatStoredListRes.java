/*
 * Holds one page of the doctor's own patients along with the total number of records across all
 * pages.
 */
package com.wellebex.netbus.a1.response.patient;

import java.util.List;

/**
 * 我的患者分页列表
 */
public class PatStoredListRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页数据
     */
    private List<PatStoredRes> list;

    /**
     * Primitive int, so an unset total reads 0 rather than null.
     */
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<PatStoredRes> getList() {
        return list;
    }

    public void setList(List<PatStoredRes> list) {
        this.list = list;
    }
}
