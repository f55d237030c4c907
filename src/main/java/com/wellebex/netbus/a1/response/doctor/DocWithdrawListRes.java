/*
 * One page of withdrawal records. withdrawList holds the rows, and pageTotalRow and currentPage
 * are primitive ints that read 0 when unset.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 一页提现记录：记录、总条数、当前页
 */
public class DocWithdrawListRes {

    private List<DocWithdrawRes> withdrawList;

    private int pageTotalRow;

    private int currentPage;

    /**
     * Returns the stored list reference, which is null if never set. Per the class comment,
     * pageTotalRow counts records rather than pages.
     */
    public List<DocWithdrawRes> getWithdrawList() {
        return withdrawList;
    }

    public void setWithdrawList(List<DocWithdrawRes> withdrawList) {
        this.withdrawList = withdrawList;
    }

    public int getPageTotalRow() {
        return pageTotalRow;
    }

    public void setPageTotalRow(int pageTotalRow) {
        this.pageTotalRow = pageTotalRow;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
