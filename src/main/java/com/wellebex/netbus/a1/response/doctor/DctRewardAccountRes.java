/*
 * Bean for one reward account row: id, name, time as text, a Double amount and a status string
 * whose codes the class comment lists.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 奖励账户(奖金池列表的一行)
 * 状态 0:加入白名单1:未通过2:取消白名单3.已加入奖金池4:奖金池未通过
 */
public class DctRewardAccountRes {

    /**
     * 账户id
     */
    private Long accountId;

    /**
     * 名称
     */
    private String name;

    /**
     * 时间
     */
    private String createTime;

    /**
     * 金额
     */
    private Double amount;

    /**
     * 状态
     */
    private String status;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * The amount is a boxed Double, so it is null when unset. It is also binary floating point, so
     * summing 0.1 and 0.2 gives 0.30000000000000004 unless rounded.
     */
    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Status is a String, so compare it with "3", not the number 3.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
