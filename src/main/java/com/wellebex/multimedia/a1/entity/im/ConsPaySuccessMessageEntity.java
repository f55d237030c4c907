/*
 * Tells the doctor that the patient has paid. The only payload is the consultation id, written
 * under "data" beside the inherited event and classType.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 患者支付完成，推送此消息给医生
 */
public class ConsPaySuccessMessageEntity extends BaseCustomMessageEntity implements Serializable {
	private static final long serialVersionUID = -8266845063801165084L;
    
    private Long ctId;//咨询单id

    public Long getCtId() {
		return ctId;
	}

	public void setCtId(Long ctId) {
		this.ctId = ctId;
	}

	@Override
	public String toJsonString() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("event", event);
		param.put("classType", classType);
		BaseJSONObject data = new BaseJSONObject();
		data.put("ctId", ctId);
		param.put("data", data);
		return param.toString();
	}
}
