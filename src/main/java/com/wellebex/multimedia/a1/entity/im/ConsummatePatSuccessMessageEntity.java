/*
 * Carries a single note for the message sent to a user after profile completion. It is serialized
 * with classType and event at top level and the note nested under data.msg.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 自定义消息，完善成功后向普通用户发送消息
 *
 */
public class ConsummatePatSuccessMessageEntity extends BaseCustomMessageEntity implements Serializable {

	private static final long serialVersionUID = -2098329314486144642L;

	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toJsonString() {
		
		JSONObject json = new JSONObject();
	    
	    json.put("classType", this.classType);
	    
	    json.put("event", this.event);
	    
	    // Example: msg "done" yields the nested object {"msg":"done"} beside classType and event.
	    BaseJSONObject data=new BaseJSONObject();
	    //附言
	    data.put("msg", this.msg);
	    json.put("data", data);

		return json.toString();
	}
}
