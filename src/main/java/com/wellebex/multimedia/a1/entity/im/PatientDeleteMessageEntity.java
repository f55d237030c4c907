/*
 * Carries a patient-deletion notice made of a delete flag string and an accompanying message. It
 * is serialized with event and classType at top level and both values nested under data.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

public class PatientDeleteMessageEntity extends BaseCustomMessageEntity implements Serializable {

	private static final long serialVersionUID = 6366101836480550094L;

	private String delete;

	private String excMsg;

	public String getDelete() {
		return delete;
	}

	/**
	 * The parameter is stored in delete, which getDelete returns and toJsonString writes under the
	 * data key "delete".
	 */
	public void setDelete(String detele) {
		this.delete = detele;
	}

	public String getExcMsg() {
		return excMsg;
	}

	public void setExcMsg(String excMsg) {
		this.excMsg = excMsg;
	}

	@Override
	public String toJsonString() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("event", this.event);
		param.put("classType", this.classType);

		BaseJSONObject data = new BaseJSONObject();
		data.put("delete", this.delete);
		data.put("excMsg", this.excMsg);

		param.put("data", data);
		return param.toString();
	};
}
