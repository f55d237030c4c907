/*
 * Carries only the transfer-out request id for a referral payment success notice. It is serialized
 * with event and classType at top level and the id under data.rtId.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 转诊支付成功消息
 *
 */
public class ReferralPaySuccessMessageEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = 3348024620910691554L;

	/**
	 * Held as a boxed Long; no constructor sets it, so it stays null until setRtId is called.
	 */
	private Long rtId;


	@Override
	public String toJsonString(){
		BaseJSONObject param = new BaseJSONObject();
		param.put("event", event);
		param.put("classType", classType);
		
		BaseJSONObject data = new BaseJSONObject();
		data.put("rtId", rtId);
		
		param.put("data", data);
		return param.toString();
	}


	
	public Long getRtId() {
		return rtId;
	}

	

	public void setRtId(Long rtId) {
		this.rtId = rtId;
	}

}
