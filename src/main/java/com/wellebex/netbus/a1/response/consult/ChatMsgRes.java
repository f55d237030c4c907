/*
 * Plain bean for one chat message: its type, content, sender, send time and an extra string, read
 * and written only through getters and setters.
 */
package com.wellebex.netbus.a1.response.consult;

/**
 * 一条聊天记录
 */
public class ChatMsgRes {

    /**
     * Per the field comment, msgType 0 marks text content and 1 an image. No other value is
     * handled in this class, and it is null until set.
     */
    private Integer msgType;  // 0 文字 1 图片
    private String msgContent;
    private Integer msgSource;  // 发送方
    /**
     * sendTime is a Long with no unit stated here, and it stays null until set.
     */
    private Long sendTime;
    private String ext;

    public Integer getMsgType() {
        return msgType;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Integer getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(Integer msgSource) {
        this.msgSource = msgSource;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
