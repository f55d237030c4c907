/*
 * Holds one page of referral activity entries, the total count of entries, and whether the
 * referral is still in progress.
 */
package com.wellebex.netbus.a1.response.referral;

import java.util.List;

/**
 * Description: 转诊动态列表（按创建时间分页）
 */

public class ReferralDynamicListRes {

    /*
     * list	动态	List<ReferralDynamicRes>
     * total	动态总数	Integer
     * isProcess	转诊是否仍在进行中	Boolean
     **/

    private List<ReferralDynamicRes> list;
    /**
     * Boxed Integer, so it stays null until a value is set.
     */
    private Integer total;
    /**
     * Boxed Boolean: null means no value was given, which differs from false. Its accessors use
     * the getIsProcess and setIsProcess names rather than isIsProcess.
     */
    private Boolean isProcess;

    public List<ReferralDynamicRes> getList() {
        return list;
    }

    public void setList(List<ReferralDynamicRes> list) {
        this.list = list;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Boolean getIsProcess() {
        return isProcess;
    }

    public void setIsProcess(Boolean isProcess) {
        this.isProcess = isProcess;
    }

}
