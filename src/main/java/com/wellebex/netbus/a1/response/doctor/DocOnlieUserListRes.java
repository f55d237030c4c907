/*
 * Wraps one page of online clinic patients. list holds this page's rows and totalRecord the total
 * across all pages, which reads 0 when unset.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 在线门诊患者分页列表
 */
public class DocOnlieUserListRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页数据
     */
    private List<DocOnlieUserRes> list;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<DocOnlieUserRes> getList() {
        return list;
    }

    public void setList(List<DocOnlieUserRes> list) {
        this.list = list;
    }
}
