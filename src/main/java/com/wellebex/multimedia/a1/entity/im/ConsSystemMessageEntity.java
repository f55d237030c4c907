/*
 * Holds a system notice as one text for the current user and one for the other party. toJsonString
 * writes both under "data" with the inherited event and classType at the top level.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

public class ConsSystemMessageEntity extends BaseCustomMessageEntity implements Serializable {
	private static final long serialVersionUID = -2053723199270575682L;
    
    private String toMe;
    
    private String toOther;

    @Override
	public String toJsonString() {
		BaseJSONObject json = new BaseJSONObject();
		json.put("event", event);
		json.put("classType", classType);
		BaseJSONObject data = new BaseJSONObject();
		data.put("toMe", toMe);
		data.put("toOther", toOther);
		json.put("data", data);
		return json.toString();
	}

	public String getToMe() {
		return toMe;
	}

	public void setToMe(String toMe) {
		this.toMe = toMe;
	}

	public String getToOther() {
		return toOther;
	}

	public void setToOther(String toOther) {
		this.toOther = toOther;
	}

}
