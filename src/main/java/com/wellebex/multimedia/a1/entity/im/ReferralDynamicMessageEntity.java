/*
 * Carries a referral-status update: title, abstract, a numeric referral direction, and the ids of
 * the transfer-out request and its result. It offers two views of the same data. toJson returns a
 * flat object with classType but no event. toJsonString returns text with event and classType at
 * top level and the five fields nested under data.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 转诊动态消息
 *
 */
public class ReferralDynamicMessageEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = 3697297523194692047L;
	
	private String title;		//标题
	
	private String abstractxt;		//摘要
	
	private Integer transDirection;//转诊方向
	
	private Long rtId;//转出申请id
	
	private Long rrId;//转出结果id

	/**
	 * Returns the object rather than text, so a caller can embed it in a larger JSON document.
	 * Switching a caller between this and toJsonString changes the shape it receives.
	 */
	public BaseJSONObject toJson(){
		BaseJSONObject json = new BaseJSONObject();
		json.put("classType", classType);
		json.put("title", title);
		json.put("abstractxt", abstractxt);
		json.put("transDirection", transDirection);
		json.put("rtId", rtId);
		json.put("rrId", rrId);
		return json;
	}
	@Override
	public String toJsonString(){
		BaseJSONObject json = new BaseJSONObject();
		json.put("classType", classType);
		json.put("event", event);

		BaseJSONObject data = new BaseJSONObject();
		data.put("title", title);
		data.put("abstractxt", abstractxt);
		data.put("transDirection", transDirection);
		data.put("rtId", rtId);
		data.put("rrId", rrId);
		json.put("data", data);
		return json.toString();
	}

	
	public String getTitle() {
		return title;
	}
	

	public void setTitle(String title) {
		this.title = title;
	}
	

	public String getAbstractxt() {
		return abstractxt;
	}
	

	public void setAbstractxt(String abstractxt) {
		this.abstractxt = abstractxt;
	}
	

	public Integer getTransDirection() {
		return transDirection;
	}
	

	public void setTransDirection(Integer transDirection) {
		this.transDirection = transDirection;
	}
	

	public Long getRtId() {
		return rtId;
	}
	

	public void setRtId(Long rtId) {
		this.rtId = rtId;
	}
	

	public Long getRrId() {
		return rrId;
	}
	

	public void setRrId(Long rrId) {
		this.rrId = rrId;
	}
	
	
}
