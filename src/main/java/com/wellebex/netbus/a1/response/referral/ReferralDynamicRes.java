/*
 * Describes one entry in a referral or consultation timeline: a title, body text, the operator's
 * name and the creation time, all held as Strings with plain getters and setters.
 */
package com.wellebex.netbus.a1.response.referral;

/**
 * Description: 转诊/会诊动态（时间轴的一条）
 */

public class ReferralDynamicRes {

    /*
     * title	动态标题	String
     * content	动态内容	String
     * operator	操作人	String
     * createTime	创建时间	String
     **/

    private String title;
    private String content;
    private String operator;
    /**
     * Creation time stays a String as received; any ordering by time happens elsewhere.
     */
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

}
