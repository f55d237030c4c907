/*
 * Holds an article-style assistant message: title, abstract, thumbnail, author, publish time, link
 * and notification text. toJson writes the inherited classType and every field into one flat
 * object without the event field or a data wrapper, unlike the toJsonString layout of its sibling
 * message types.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

public class AssistantMessageEntity extends BaseCustomMessageEntity implements Serializable {
   /**
    * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
    * class.
    */
   private static final long serialVersionUID = 8627057742314398757L;

	private String title;
	private String abstractxt;
	private String tinyPic;
	private String author;
	private String publishTime;
	private String link;
	private String notiContent;

	/**
	 * Returns the object itself rather than a string, so callers can add keys before serializing.
	 */
	public BaseJSONObject toJson() {
		BaseJSONObject json = new BaseJSONObject();
		json.put("classType",classType);
		json.put("title",title);
		json.put("abstractxt",abstractxt);
		json.put("tinyPic",tinyPic);
		json.put("author",author);
		json.put("publishTime",publishTime);
		json.put("link", link);
		json.put("notiContent",notiContent);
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

	public String getTinyPic() {
		return tinyPic;
	}

	public void setTinyPic(String tinyPic) {
		this.tinyPic = tinyPic;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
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
