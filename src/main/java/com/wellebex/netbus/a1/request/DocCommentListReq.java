/*
 * Plain paging holder; the setters store page and pageSize unchanged, with no range check.
 */
package com.wellebex.netbus.a1.request;

/**
 * 患者点评列表请求(分页)
 */
public class DocCommentListReq {

    /**
     * Both ints default to 0 until set.
     */
    private int page;

    private int pageSize;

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
