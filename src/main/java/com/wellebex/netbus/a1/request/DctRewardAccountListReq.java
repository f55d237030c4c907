/*
 * Plain holder for a list query: setters store status and paging as given, getters return them
 * unchanged, with nothing checked.
 */
package com.wellebex.netbus.a1.request;

/**
 * 奖励账户列表请求(状态、分页)
 */
public class DctRewardAccountListReq {

    private String status;

    /**
     * Unset paging stays 0, being primitive int.
     */
    private int page;

    private int pageSize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
