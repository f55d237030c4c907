/*
 * Holds a consultation timeline entry with consultation id, visit id, title, abstract and timeline
 * direction. It offers two layouts. toJson is flat and has no event. toJsonString wraps the
 * payload under "data" and adds event.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

public class ConsDynamicMessageEntity extends BaseCustomMessageEntity implements Serializable {
    
	private static final long serialVersionUID = 7842349575546132863L;
	
	private Long ctId;//咨询单id
    
    private Long ctrId;//出诊id
	
	private String title;//标题
	
	private String abstractxt;//摘要
	
	/**
	 * Boxed, so null is possible and is written as given.
	 */
	private Integer consDirection;//动态时间线方向

    /**
     * Puts classType next to the payload keys and omits event. Callers needing the event envelope
     * use toJsonString.
     */
    public BaseJSONObject toJson() {
    	BaseJSONObject json = new BaseJSONObject();
		json.put("classType", classType);
	    json.put("title",title);
	    json.put("abstractxt",abstractxt);
	    json.put("consDirection", consDirection);
	    json.put("ctId", ctId);
	    json.put("ctrId", ctrId);
    	return json;
	}

	@Override
	public String toJsonString() {
		BaseJSONObject json = new BaseJSONObject();
		json.put("classType", classType);
		json.put("event", event);
		BaseJSONObject data = new BaseJSONObject();
		data.put("title",title);
		data.put("abstractxt",abstractxt);
		data.put("consDirection", consDirection);
		data.put("ctId", ctId);
		data.put("ctrId", ctrId);
		json.put("data", data);
		return json.toString();
	}

	public Long getCtId() {
		return ctId;
	}

	public void setCtId(Long ctId) {
		this.ctId = ctId;
	}

	public Long getCtrId() {
		return ctrId;
	}

	public void setCtrId(Long ctrId) {
		this.ctrId = ctrId;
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

	public Integer getConsDirection() {
		return consDirection;
	}

	public void setConsDirection(Integer consDirection) {
		this.consDirection = consDirection;
	}
}
