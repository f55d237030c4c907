/*
 * Holds one page of tag groups along with the total number of records across all pages.
 */
package com.wellebex.netbus.a1.response.tag;

import java.util.List;

/**
 * 标签群组分页列表
 */
public class TagVoListRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页数据
     */
    private List<TagVoRes> list;

    /**
     * Primitive int, so an unset total reads 0 rather than null.
     */
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<TagVoRes> getList() {
        return list;
    }

    public void setList(List<TagVoRes> list) {
        this.list = list;
    }
}
