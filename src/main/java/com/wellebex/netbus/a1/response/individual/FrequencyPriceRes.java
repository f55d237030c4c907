/*
 * Describes one package of a service: its id, how many times the service is given, over how many
 * days, and at what price. IndividualServiceRes keeps a list of these, one entry per package.
 */
package com.wellebex.netbus.a1.response.individual;

/**
 * 根据宝贝ID查询所有套餐和价钱返回类
 */
public class FrequencyPriceRes {
    /**
     * ID
     */
    private Long dcbsId;

    /**
     * 频次
     */
    private Integer serviceNum;

    /**
     * 服务天数
     */
    private Integer serviceDays;

    /**
     * 服务价格
     */
    private Double servicePrice;

    public Long getDcbsId() {
        return dcbsId;
    }

    public void setDcbsId(Long dcbsId) {
        this.dcbsId = dcbsId;
    }

    public Integer getServiceNum() {
        return serviceNum;
    }

    public void setServiceNum(Integer serviceNum) {
        this.serviceNum = serviceNum;
    }

    public Integer getServiceDays() {
        return serviceDays;
    }

    public void setServiceDays(Integer serviceDays) {
        this.serviceDays = serviceDays;
    }

    public Double getServicePrice() {
        // A boxed Double, so null comes back when no price was set.
        return servicePrice;
    }

    public void setServicePrice(Double servicePrice) {
        this.servicePrice = servicePrice;
    }
}
