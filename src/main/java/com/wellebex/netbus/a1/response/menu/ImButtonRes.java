/*
 * Describes one chat-screen function button sent by the server: its code, its label and whether it
 * is marked as new.
 */
package com.wellebex.netbus.a1.response.menu;

/**
 * 聊天界面可用的功能按钮（服务端下发）
 */
public class ImButtonRes {

    /**
     * 按钮编码，与OnlinetreatChatMenus的name一致，如CAMERA、VIDEO
     */
    private String code;
    /**
     * 按钮名称
     */
    private String name;
    /**
     * 是否新功能
     */
    private boolean newFlag;

    /**
     * The code is returned as stored; matching it against menu entries happens elsewhere.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Primitive boolean, so a button whose flag was never set reads as not new.
     */
    public boolean isNewFlag() {
        return newFlag;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }
}
