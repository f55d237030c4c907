/*
 * Holds mutable identity data for a chat session, with a patient side and a doctor side. Each
 * non-empty constructor fills only one side and leaves the other side's fields null. Callers that
 * need both sides must fill the rest through the setters.
 */
package com.wellebex.multimedia.a1.entity;

import com.wellebex.bridge.enums.MessageEnums;

public class IMUserInfoEntity {
    /**
     * Boxed ids, so null means "not set", unlike 0.
     */
    private Long patId;
    private String patName;
    private String patPhone;
    private MessageEnums.MessageIdentityEnum classType;
    private String orderId;
    private String dcbId;
    private String docPhoto;
    private Long docId;
    private String docName;

    public IMUserInfoEntity(){

    }

    /**
     * Patient-side constructor. docPhoto, docId and docName stay null.
     */
    public IMUserInfoEntity(Long patId, String patName, String patPhone, MessageEnums.MessageIdentityEnum classType,
                            String orderId,String dcbId){
        this.patId = patId;
        this.patName = patName;
        this.patPhone = patPhone;
        this.classType = classType;
        this.orderId = orderId;
        this.dcbId = dcbId;
    }

    /**
     * Doctor-side constructor. patId, patName, patPhone and dcbId stay null.
     */
    public IMUserInfoEntity(MessageEnums.MessageIdentityEnum classType, String orderId,
                            String docPhoto,Long docId, String docName){
        this.classType = classType;
        this.orderId = orderId;
        this.docPhoto = docPhoto;
        this.docId = docId;
        this.docName = docName;
    }

    public Long getPatId() {
        return patId;
    }

    public void setPatId(Long patId) {
        this.patId = patId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatPhone() {
        return patPhone;
    }

    public void setPatPhone(String patPhone) {
        this.patPhone = patPhone;
    }

    public MessageEnums.MessageIdentityEnum getClassType() {
        return classType;
    }

    public void setClassType(MessageEnums.MessageIdentityEnum classType) {
        this.classType = classType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDcbId() {
        return dcbId;
    }

    public void setDcbId(String dcbId) {
        this.dcbId = dcbId;
    }

    public String getDocPhoto() {
        return docPhoto;
    }

    public void setDocPhoto(String docPhoto) {
        this.docPhoto = docPhoto;
    }

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }
}
