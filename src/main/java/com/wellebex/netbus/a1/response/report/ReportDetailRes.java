/*
 * Holds one report sheet as an HTML string, kept exactly as set and returned unchanged.
 */
package com.wellebex.netbus.a1.response.report;

public class ReportDetailRes {


    /**
     * 报告单html字符串
     */
    private String htmlStr;

    public String getHtmlStr() {
        return htmlStr;
    }

    public void setHtmlStr(String htmlStr) {
        this.htmlStr = htmlStr;
    }
}
