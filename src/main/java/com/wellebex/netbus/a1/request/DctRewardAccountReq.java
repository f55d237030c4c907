/*
 * Plain holder for a join request; setters store name and amount unchanged.
 */
package com.wellebex.netbus.a1.request;

/**
 * 奖金池加入请求(名称、金额)
 */
public class DctRewardAccountReq {

    private String name;

    /**
     * Boxed Double, so an unset amount stays null.
     */
    private Double amount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }
}
