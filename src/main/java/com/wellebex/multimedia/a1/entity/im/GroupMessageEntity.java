/*
 * Carries a group message title, serialized with event and classType at top level and the title
 * nested under data.title.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 自定义消息：群消息发送
 */
public class GroupMessageEntity extends BaseCustomMessageEntity implements Serializable {

	private static final long serialVersionUID = 5833582146627511088L;

	/**
	 * 消息标题
	 */
	private String title;

	public GroupMessageEntity() {
	};

	/**
	 * Sets only the title and leaves the inherited event and classType untouched, so they need
	 * setting separately before toJsonString.
	 */
	public GroupMessageEntity(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toJsonString() {
		BaseJSONObject param = new BaseJSONObject();
		param.put("event", event);
		param.put("classType", classType);
		BaseJSONObject data = new BaseJSONObject();
		data.put("title", title);
		param.put("data", data);
		return param.toString();

	}
}
