/*
 * Holds one page of health education articles along with the total number of articles across all
 * pages.
 */
package com.wellebex.netbus.a1.response.patient;

import java.util.List;

/**
 * 健康宣教文章分页列表
 */
public class PatArticleListRes {

    /**
     * 总记录数
     */
    private int totalRecord;

    /**
     * 本页数据
     */
    private List<PatArticleRes> list;

    /**
     * Primitive int, so it reads 0 when never set rather than null.
     */
    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<PatArticleRes> getList() {
        return list;
    }

    public void setList(List<PatArticleRes> list) {
        this.list = list;
    }
}
