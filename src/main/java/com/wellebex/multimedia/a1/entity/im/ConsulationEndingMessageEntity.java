/*
 * Holds the fields of a consultation-ending custom message as plain mutable state: a title,
 * abstract text, a consultation status, a prompt message, a registration id, and a title and body
 * for the response notice. Callers fill it through the setters and read it back through the
 * getters. The class defines no JSON conversion of its own, so any serialization comes from what
 * it inherits.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 就诊结束自定义消息
 */
public class ConsulationEndingMessageEntity extends BaseCustomMessageEntity implements Serializable {

	private static final long serialVersionUID = -4402921918501863147L;
	
	/**
	 * 消息标题
	 */
	private String title;

	/**
	 * 图文摘要
	 */
	private String abstractxt;
	
	/**
	 * 咨询状态
	 */
	private String consStatus;
	
	/**
	 * 提示消息
	 */
	private String docMsg;
	
	/**
	 * Registration id, held as a boxed Long, so it stays null until set.
	 */
	private Long regId;

	/**
	 * 就诊结束通知响应消息标题
	 */
	private String docExcMsgTitle;

	/**
	 * 就诊结束通知响应消息
	 */
	private String docExcMsg;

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

	public String getConsStatus() {
		return consStatus;
	}

	public void setConsStatus(String consStatus) {
		this.consStatus = consStatus;
	}

	public String getDocMsg() {
		return docMsg;
	}

	public void setDocMsg(String docMsg) {
		this.docMsg = docMsg;
	}

	public Long getRegId() {
		return regId;
	}

	public void setRegId(Long regId) {
		this.regId = regId;
	}

	public String getDocExcMsgTitle() {
		return docExcMsgTitle;
	}

	public void setDocExcMsgTitle(String docExcMsgTitle) {
		this.docExcMsgTitle = docExcMsgTitle;
	}

	public String getDocExcMsg() {
		return docExcMsg;
	}

	public void setDocExcMsg(String docExcMsg) {
		this.docExcMsg = docExcMsg;
	}

}
