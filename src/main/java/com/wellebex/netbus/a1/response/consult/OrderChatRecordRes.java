/*
 * Holds one consultation's chat: doctor and patient names, the doctor's head photo string, and
 * chatList of ChatMsgRes in whatever order the list was set.
 */
package com.wellebex.netbus.a1.response.consult;

import java.util.List;

/**
 * 一次问诊的聊天记录
 */
public class OrderChatRecordRes {

    private String docName;
    private String patName;
    private String docHeadPhoto;
    private List<ChatMsgRes> chatList;

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getDocHeadPhoto() {
        return docHeadPhoto;
    }

    public void setDocHeadPhoto(String docHeadPhoto) {
        this.docHeadPhoto = docHeadPhoto;
    }

    /**
     * Returns the stored list reference, which is null until setChatList is called.
     */
    public List<ChatMsgRes> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatMsgRes> chatList) {
        this.chatList = chatList;
    }
}
