/*
 * Wraps one page of doctors. list holds this page's rows and totalRecord the total across all
 * pages, a primitive int defaulting to 0.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 医生分页列表
 */
public class DocVoListRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页数据
     */
    private List<DocVoRes> list;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<DocVoRes> getList() {
        return list;
    }

    public void setList(List<DocVoRes> list) {
        this.list = list;
    }
}
