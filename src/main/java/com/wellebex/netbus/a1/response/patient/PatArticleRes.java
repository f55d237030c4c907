/*
 * Describes one health education article for listing: its id, title, author line, publish date,
 * link to the full text, summary and summary picture. Every value is a plain field with a getter
 * and setter and no conversion, so callers see exactly what was received.
 */
package com.wellebex.netbus.a1.response.patient;

/**
 * 说明：健康宣教文章
 */
public class PatArticleRes {

    /**
     * 文章ID
     */
    private Long articleId;

    /**
     * 文章标题
     */
    private String articleName;

    /**
     * 作者信息(医生姓名 科室 职称)
     */
    private String doctorInfo;

    /**
     * 发布时间
     */
    private String inputDate;

    /**
     * 文章地址
     */
    private String url;

    /**
     * 文章摘要
     */
    private String summary;

    /**
     * 文章摘要图片
     */
    private String picUrl;

    /**
     * Boxed Long, so it stays null until a value is set.
     */
    public Long getArticleId() {
        return articleId;
    }

    public void setArticleId(Long articleId) {
        this.articleId = articleId;
    }

    public String getArticleName() {
        return articleName;
    }

    public void setArticleName(String articleName) {
        this.articleName = articleName;
    }

    public String getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(String doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    /**
     * Publish date stays a String as received; callers that need a date must parse it themselves.
     */
    public String getInputDate() {
        return inputDate;
    }

    public void setInputDate(String inputDate) {
        this.inputDate = inputDate;
    }

    /**
     * url points to the article itself, while picUrl is only the image shown beside the summary.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
