/*
 * Holds one page of consultation orders together with the total count across all pages.
 */
package com.wellebex.netbus.a1.response.groupconsultation;

import java.util.List;

/**
 * Description: 会诊单列表（分页）
 */

public class GroupConsulListRes {

    /*
     * totalRecord	总条数	Integer
     * list	会诊单	List<GroupConsultDetailRes>
     **/

    private Integer totalRecord;
    /**
     * Only the current page; its size can be smaller than totalRecord, for example 10 items when
     * totalRecord is 35.
     */
    private List<GroupConsultDetailRes> list;

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<GroupConsultDetailRes> getList() {
        return list;
    }

    public void setList(List<GroupConsultDetailRes> list) {
        this.list = list;
    }

}
