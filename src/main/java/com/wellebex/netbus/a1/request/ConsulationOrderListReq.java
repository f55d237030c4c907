/*
 * Holds the filters and paging for a consultation order list.
 * DoctorService.getConsultationOrderListV1 copies every field into its request parameters. status
 * and consType stay null until set, and page and pageSize default to 0.
 */
package com.wellebex.netbus.a1.request;

/**
 * 咨询订单列表请求(订单状态、类型 询证1/复诊2、分页)
 */
public class ConsulationOrderListReq {

    private String status;

    private String consType;

    private int page;

    private int pageSize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getConsType() {
        return consType;
    }

    public void setConsType(String consType) {
        this.consType = consType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
