/*
 * Holds one withdrawal record and derives display text from its fields. The name is built from the
 * last four characters of the bank card, and the date prefers the withdrawal time over the
 * creation time. The amount comes out as a string with a minus sign.
 */
package com.wellebex.netbus.a1.response.doctor;

public class DocWithdrawRes {
    private Long withdrawId;

    private String ddaId;

    private String withdrawTime;

    private String createTime;

    private Double withdrawAmount;

    private String bankCardNo;

    public Long getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(Long withdrawId) {
        this.withdrawId = withdrawId;
    }

    public String getDdaId() {
        return ddaId;
    }

    public void setDdaId(String ddaId) {
        this.ddaId = ddaId;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(Double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    /** 记录名称：提现到的银行卡（尾号） */
    public String getName() {
        // A null card number, or one shorter than four characters, gives the generic label; for
        // "12345678" the label ends with the suffix "5678".
        if (bankCardNo == null || bankCardNo.length() < 4) {
            return "提现";
        }
        return "提现到尾号" + bankCardNo.substring(bankCardNo.length() - 4) + "的银行卡";
    }

    /** 记录日期：提现时间，未到账时为申请时间 */
    public String getDate() {
        // Falls back to createTime when withdrawTime is null; if both are null the result is null.
        return withdrawTime != null ? withdrawTime : createTime;
    }

    /** 记录金额（元） */
    public String getMoney() {
        // Prefixes a minus sign to Double's string form, so 100.0 becomes "-100.0"; a null amount
        // gives an empty string.
        return withdrawAmount == null ? "" : "-" + withdrawAmount;
    }
}
