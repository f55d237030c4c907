/*
 * Holds one page of referral orders along with the total number of records across all pages.
 */
package com.wellebex.netbus.a1.response.referral;

import java.util.List;

/**
 * Description: 转诊单列表（分页）
 */

public class ReferralListRes {

    /*
     * totalRecord	总条数	Integer
     * list	转诊单	List<ReferralDetailRes>
     **/

    private Integer totalRecord;
    /**
     * Only the current page; totalRecord counts every page.
     */
    private List<ReferralDetailRes> list;

    public Integer getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(Integer totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<ReferralDetailRes> getList() {
        return list;
    }

    public void setList(List<ReferralDetailRes> list) {
        this.list = list;
    }

}
