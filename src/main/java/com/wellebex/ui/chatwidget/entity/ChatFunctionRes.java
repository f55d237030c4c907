/*
 * Data holder for one chat function entry: a numeric id, a display name, the name of its picture
 * and a flag for showing a "new" mark. ChatFunctionAdapter hands each instance to the row
 * inflater, and nothing here checks or derives values.
 */
package com.wellebex.ui.chatwidget.entity;

public class ChatFunctionRes {
    /** 功能id */
    private int funId;
    /** 功能名称 */
    private String funName;

    /** 功能图片名称 */
    private String funPicName;

    /** 是否显示 新 标记 */
    private boolean newFlag;

    public ChatFunctionRes() {
    }

    /**
     * With this constructor newFlag keeps its default of false, so the "new" mark is off.
     */
    public ChatFunctionRes(int funId, String funName, String funPicName) {
        this.funId = funId;
        this.funName = funName;
        this.funPicName = funPicName;
    }

    public ChatFunctionRes(int funId, String funName, String funPicName, boolean newFlag) {
        this.funId = funId;
        this.funName = funName;
        this.funPicName = funPicName;
        this.newFlag = newFlag;
    }

    public int getFunId() {
        return funId;
    }

    public void setFunId(int funId) {
        this.funId = funId;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getFunPicName() {
        return funPicName;
    }

    public void setFunPicName(String funPicName) {
        this.funPicName = funPicName;
    }

    public boolean isNewFlag() {
        return newFlag;
    }

    public void setNewFlag(boolean newFlag) {
        this.newFlag = newFlag;
    }
}
