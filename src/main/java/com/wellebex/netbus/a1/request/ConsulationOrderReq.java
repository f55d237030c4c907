/*
 * Holds the order id and rejection opinion that DoctorService.checkFail sends. If unset, consId is
 * 0 and chkOpinion is null.
 */
package com.wellebex.netbus.a1.request;

/**
 * 咨询订单操作请求(驳回：订单id、驳回原因)
 */
public class ConsulationOrderReq {

    private long consId;

    private String chkOpinion;

    public long getConsId() {
        return consId;
    }

    public void setConsId(long consId) {
        this.consId = consId;
    }

    public String getChkOpinion() {
        return chkOpinion;
    }

    public void setChkOpinion(String chkOpinion) {
        this.chkOpinion = chkOpinion;
    }
}
