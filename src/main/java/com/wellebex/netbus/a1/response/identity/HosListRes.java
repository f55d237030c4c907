/*
 * Holds one page of hospitals along with the total number available for paging.
 */
package com.wellebex.netbus.a1.response.identity;

import java.util.List;

/**
 * 一页医院：医院与总条数
 */
public class HosListRes {

    private List<HosRes> hosList;

    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    private int total;

    public List<HosRes> getHosList() {
        return hosList;
    }

    public void setHosList(List<HosRes> hosList) {
        this.hosList = hosList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
