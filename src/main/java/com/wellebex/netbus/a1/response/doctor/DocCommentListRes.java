/*
 * Wraps one page of patient comments. list holds this page's rows and totalRecord the count across
 * all pages, which reads 0 when unset.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 患者点评分页列表
 */
public class DocCommentListRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页数据
     */
    private List<DocCommentRes> list;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<DocCommentRes> getList() {
        return list;
    }

    public void setList(List<DocCommentRes> list) {
        this.list = list;
    }
}
