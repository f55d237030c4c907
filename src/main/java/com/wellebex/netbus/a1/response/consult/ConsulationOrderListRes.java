/*
 * Wraps one page of consultation orders. list holds this page's rows and totalRecord the count
 * across all pages. totalRecord is a primitive int, so it reads 0 when never set.
 */
package com.wellebex.netbus.a1.response.consult;

import java.util.List;

/**
 * 咨询订单分页列表
 */
public class ConsulationOrderListRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页订单
     */
    private List<ConsulationOrderRes> list;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<ConsulationOrderRes> getList() {
        return list;
    }

    public void setList(List<ConsulationOrderRes> list) {
        this.list = list;
    }
}
