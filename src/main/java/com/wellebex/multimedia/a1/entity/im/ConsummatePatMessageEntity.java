/*
 * Builds the profile-completion custom message, serializing only the inherited classType, event
 * and patId as flat top-level keys with no nested data object.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 自定义消息：完善资料消息发送
 *
 */
public class ConsummatePatMessageEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = 3305737299707101125L;
	
	public ConsummatePatMessageEntity() {};

	@Override
	public String toJsonString() {
		// fastjson leaves null values out by default, so an unset patId produces no key.
		JSONObject json = new JSONObject();
	    
	    json.put("classType", this.classType);
	    
	    json.put("event", this.event);
	    
	    json.put("patId", this.patId);
	    
	    return json.toString();
	}
}
