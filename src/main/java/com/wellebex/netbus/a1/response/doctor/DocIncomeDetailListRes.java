/*
 * One page of income records. incomeList holds the rows, and pageTotalRow and currentPage are
 * primitive ints, so each reads 0 when never set.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 一页收益记录：记录、总条数、当前页
 */
public class DocIncomeDetailListRes {

    private List<DocIncomeDetailRes> incomeList;

    private int pageTotalRow;

    private int currentPage;

    public List<DocIncomeDetailRes> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(List<DocIncomeDetailRes> incomeList) {
        this.incomeList = incomeList;
    }

    /**
     * Per the class comment this is the total record count, not a page count. At 10 rows a page,
     * 25 records would need 3 pages.
     */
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
