/*
 * Holds the withdrawable cash and the total income as strings. Convert them, for example with
 * BigDecimal, before comparing, because string order puts "9" after "10".
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 医生收益：可提现金额（元）与累计收益
 */
public class DocIncomeRes {

    private String canCash;

    private String totalIncome;

    public String getCanCash() {
        return canCash;
    }

    public void setCanCash(String canCash) {
        this.canCash = canCash;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
