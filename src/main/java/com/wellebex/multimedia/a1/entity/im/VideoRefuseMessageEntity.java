/*
 * Conveys that the called side declined a video call. toJsonString writes the single room-number
 * field into the data object, while event and classType from the base message frame it at the top
 * level.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 视频-拒绝
 */
public class VideoRefuseMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 737942984864755478L;

    private String roomNo;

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
        // Nothing but roomNo goes into data, unlike the invitation, which also carries time, order
        // and session ids.
        BaseJSONObject data = new BaseJSONObject();
        data.put("roomNo", this.roomNo);
        param.put("data", data);
        return param.toString();
    }
}
