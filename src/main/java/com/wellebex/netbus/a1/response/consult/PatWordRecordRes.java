package com.wellebex.netbus.a1.response.consult;

import java.util.List;

/**
 * 患者最近一次问诊记录(患者的话、上传的图片、时间)
 */
public class PatWordRecordRes {
    /**
     * 患者的话
     */
    private String patWords;

    /**
     * 患者上传的图片
     */
    private List<String> patUploadPics;

    /**
     * 时间
     */
    private String createTime;

    public String getPatWords() {
        return patWords;
    }

    public void setPatWords(String patWords) {
        this.patWords = patWords;
    }

    public List<String> getPatUploadPics() {
        return patUploadPics;
    }

    public void setPatUploadPics(List<String> patUploadPics) {
        this.patUploadPics = patUploadPics;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
