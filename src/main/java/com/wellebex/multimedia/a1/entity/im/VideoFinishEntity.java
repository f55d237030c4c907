/*
 * Reports the end of a video call as a custom chat message whose only payload is a duration.
 * toJsonString serializes it under data, next to the base message's event and classType.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 视频-结束
 */
public class VideoFinishEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 598288860000126351L;

    /**
     * Primitive long, so an unset duration is written as 0 rather than left out.
     */
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);
        BaseJSONObject data = new BaseJSONObject();
        data.put("duration", this.duration);
        param.put("data", data);
        return param.toString();
    }
}
