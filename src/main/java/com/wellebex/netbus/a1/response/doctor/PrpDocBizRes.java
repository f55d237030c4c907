/*
 * Plain data holder for a doctor's business settings: switches for referral and consultation, a
 * service fee, a department-setup flag, two intro link strings, and the ID and name of a
 * registration department. The flags are Integer codes, 1 or 0 per the field comments, not
 * booleans. Callers therefore compare the values and must handle null when a field is absent.
 * There are only getters and setters, with no checks between fields.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 医生业务管理
 *
 */
public class PrpDocBizRes {

    /**
     * To test for 1, check for null first and then use equals or intValue; == on two Integer
     * objects compares references outside the small cached range.
     */
    private Integer enableReferral;//是否开通转诊，1为开通，0为未开通

    private Integer enableConsult;//是否开通会诊，1为开通，0为未开通

    /**
     * Boxed Double, so an absent fee reads as null rather than 0.0; unboxing it without a check
     * throws NullPointerException.
     */
    private Double serviceFee;//当前省市平台，医生接诊服务费

    private Integer needSetupSect;//1为需要设置普职科室，0为不需要设置普职科室

    private Integer canEnableConsult;//1为可开通多点执业转诊，0为不能开通多点执业转诊

    private String referralIntro;//多点执业转诊说明链接地址

    private String consIntro;//多点执业会诊说明链接地址

    /**
     * sectId and sectName are set independently; nothing here keeps the ID and the name consistent
     * with each other.
     */
    private Long sectId;//挂号科室ID

    private String sectName;//挂号科室名称

    public Integer getEnableReferral() {
        return enableReferral;
    }

    public void setEnableReferral(Integer enableReferral) {
        this.enableReferral = enableReferral;
    }

    public Integer getEnableConsult() {
        return enableConsult;
    }

    public void setEnableConsult(Integer enableConsult) {
        this.enableConsult = enableConsult;
    }

    public Double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(Double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public Integer getNeedSetupSect() {
        return needSetupSect;
    }

    public void setNeedSetupSect(Integer needSetupSect) {
        this.needSetupSect = needSetupSect;
    }

    public Integer getCanEnableConsult() {
        return canEnableConsult;
    }

    public void setCanEnableConsult(Integer canEnableConsult) {
        this.canEnableConsult = canEnableConsult;
    }

    public String getReferralIntro() {
        return referralIntro;
    }

    public void setReferralIntro(String referralIntro) {
        this.referralIntro = referralIntro;
    }

    public String getConsIntro() {
        return consIntro;
    }

    public void setConsIntro(String consIntro) {
        this.consIntro = consIntro;
    }

    public Long getSectId() {
        return sectId;
    }

    public void setSectId(Long sectId) {
        this.sectId = sectId;
    }

    public String getSectName() {
        return sectName;
    }

    public void setSectName(String sectName) {
        this.sectName = sectName;
    }
}
