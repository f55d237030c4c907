/*
 * One income row holding the patient name, date and money, all as strings with no parsing done
 * here.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 一条收益记录：患者、日期、金额
 */
public class DocIncomeDetailRes {

    private String patName;

    private String date;

    private String money;

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * money is text, so parse it before summing. For example new BigDecimal("12.50") gives an
     * exact 12.50.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
