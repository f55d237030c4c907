/*
 * Wraps a single notification text as a custom chat message and turns it into a JSON string: event
 * and classType from the base message sit at the top level, and the text sits inside a nested data
 * object.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 普通通知消息
 */
public class CommonNoticeMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 244597795020506399L;

    private String notification;

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);
        // The payload gets its own object so that it is read under the data key, apart from the
        // envelope keys.
        BaseJSONObject data = new BaseJSONObject();
        data.put("notification", this.notification);
        param.put("data", data);
        return param.toString();
    }
}
