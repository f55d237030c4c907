/*
 * Wraps one page of reward accounts. list holds this page's rows and totalRecord the total across
 * all pages, a primitive int that reads 0 when unset.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 奖励账户分页列表
 */
public class DctRewardAccountListRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页数据
     */
    private List<DctRewardAccountRes> list;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<DctRewardAccountRes> getList() {
        return list;
    }

    public void setList(List<DctRewardAccountRes> list) {
        this.list = list;
    }
}
