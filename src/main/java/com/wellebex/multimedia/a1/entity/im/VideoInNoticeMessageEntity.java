/*
 * Builds the invitation a caller sends to start a video call. It holds details about the inviting
 * doctor along with a key and a room number. Unlike the sibling video messages, toJsonString also
 * copies the base message's time, orderId and sessionId into data, so the invitation carries its
 * order and session context.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 视频-主叫邀请
 */
public class VideoInNoticeMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 339354487550529156L;

    private String headPhoto;
    private String docName;
    private String mediLevelName;
    private String hosName;
    private String key;
    private String roomNo;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);
        BaseJSONObject data = new BaseJSONObject();
        // These three values come from inherited fields, so they must be set on the base message
        // before serialization or they go out unset.
        data.put("time", this.time);
        data.put("orderId", this.orderId);
        data.put("sessionId", this.sessionId);
        data.put("headPhoto", this.headPhoto);
        data.put("docName", this.docName);
        data.put("mediLevelName", this.mediLevelName);
        data.put("hosName", this.hosName);
        // key and roomNo are sent exactly as given; this class neither generates nor checks them.
        data.put("key", this.key);
        data.put("roomNo", this.roomNo);
        param.put("data", data);
        return param.toString();
    }
}
