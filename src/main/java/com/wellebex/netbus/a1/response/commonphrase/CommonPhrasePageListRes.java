/*
 * Holds one page of common phrases: list carries this page's rows and totalRecord the record count
 * across all pages, both set by plain setters with no checks.
 */
package com.wellebex.netbus.a1.response.commonphrase;

import java.util.List;

/**
 * 常用语分页列表
 */
public class CommonPhrasePageListRes {

    private int totalRecord;
    private List<CommonPhraseRes> list;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<CommonPhraseRes> getList() {
        return list;
    }

    public void setList(List<CommonPhraseRes> list) {
        this.list = list;
    }
}
