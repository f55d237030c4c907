/*
 * Describes one personal service for a list view: name, introduction, the frequency and price of
 * its cheapest package, and every package as FrequencyPriceRes entries. The lowest-frequency and
 * lowest-price fields are set on their own and are not computed from frequencyPriceList. Four
 * display getters reread the same fields, and getPrice turns the price into text.
 */
package com.wellebex.netbus.a1.response.individual;

import java.util.List;

/**
 * 所有个人服务项目返回类
 */
public class IndividualServiceRes {
    /**
     * 宝贝ID（服务ID）
     */
    private String dcbId;

    /**
     * 服务名称
     */
    private String serviceName;

    /**
     * 服务描述
     */
    private String serviceIntroduction;

    /**
     * 最低价套餐频次
     */
    private String lowestFrequency;

    /**
     * 最低价套餐价钱
     */
    private Double lowestServicePrice;

    /**
     * 套餐和对应的价格（一个服务下有好几套餐）
     */
    private List<FrequencyPriceRes> frequencyPriceList;

    public String getDcbId() {
        return dcbId;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceIntroduction() {
        return serviceIntroduction;
    }

    public void setServiceIntroduction(String serviceIntroduction) {
        this.serviceIntroduction = serviceIntroduction;
    }

    public String getLowestFrequency() {
        return lowestFrequency;
    }

    public void setLowestFrequency(String lowestFrequency) {
        this.lowestFrequency = lowestFrequency;
    }

    public Double getLowestServicePrice() {
        return lowestServicePrice;
    }

    public void setLowestServicePrice(Double lowestServicePrice) {
        this.lowestServicePrice = lowestServicePrice;
    }

    public List<FrequencyPriceRes> getFrequencyPriceList() {
        return frequencyPriceList;
    }

    public void setFrequencyPriceList(List<FrequencyPriceRes> frequencyPriceList) {
        this.frequencyPriceList = frequencyPriceList;
    }

    /** 列表显示：服务名称 */
    public String getName() {
        return serviceName;
    }

    /** 列表显示：服务介绍 */
    public String getDesc() {
        return serviceIntroduction;
    }

    /** 列表显示：最低一档的服务次数 */
    public String getPhoneCount() {
        return lowestFrequency;
    }

    /** 列表显示：最低一档的价格 */
    public String getPrice() {
        // Goes through Double.toString rather than new BigDecimal(double), so the digits are the
        // short printed form, then strips trailing zeros and prints without an exponent: 99.50
        // gives "￥99.5", and 100.0 becomes 1E+2 after stripping and "￥100" after toPlainString;
        // null gives an empty string.
        return lowestServicePrice == null ? "" : "￥" + new java.math.BigDecimal(lowestServicePrice.toString()).stripTrailingZeros().toPlainString();
    }
}
