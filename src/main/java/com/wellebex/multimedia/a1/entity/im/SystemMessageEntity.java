/*
 * Carries a system notice with a title, an abstract, a jump link and body text. toJson returns a
 * flat object holding classType and these four fields but no event. The class declares no
 * toJsonString of its own.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 系统消息
 *
 */
public class SystemMessageEntity extends BaseCustomMessageEntity implements Serializable{

	private static final long serialVersionUID = -5177988952627421872L;

	private String title;		//标题
	
	private String abstractxt;		//摘要
	
	private String link;		//跳转地址
	
	private String notiContent;		//消息内容

	/**
	 * Returns the object rather than text, so the caller can add keys or embed it before
	 * serializing.
	 */
	public BaseJSONObject toJson(){
		BaseJSONObject json = new BaseJSONObject();
		json.put("classType", classType);
		json.put("title", title);
		json.put("abstractxt", abstractxt);
		json.put("link", link);
		json.put("notiContent", notiContent);
		return json;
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
	

	public String getLink() {
		return link;
	}
	

	public void setLink(String link) {
		this.link = link;
	}
	

	public String getNotiContent() {
		return notiContent;
	}
	

	public void setNotiContent(String notiContent) {
		this.notiContent = notiContent;
	}
	
	
}
