/*
 * Plain bean holding ten string properties of a navigation menu entry: app code, images, titles,
 * link type and link, a secondary image with two time strings, and a server time. It has no logic
 * of its own; each field is read and written only through its matching getter and setter.
 */
package com.wellebex.station.a1.entity;

/**
 * Fields are protected rather than private so that StationNaviItemDB's constructors can assign
 * them directly.
 */
public class NaviMenuRes {
	protected String appCode;
	protected String img;
	protected String title;
	protected String subTitle;
	protected String linkType;
	protected String link;
	protected String minImg;
	protected String minImgStime;
	protected String minImgEtime;
	protected String serverTime;
	
	public String getAppCode() {
		return appCode;
	}
	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}
	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getSubTitle() {
		return subTitle;
	}
	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}
	public String getLinkType() {
		return linkType;
	}
	public void setLinkType(String linkType) {
		this.linkType = linkType;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getMinImg() {
		return minImg;
	}
	public void setMinImg(String minImg) {
		this.minImg = minImg;
	}
	public String getMinImgStime() {
		return minImgStime;
	}
	public void setMinImgStime(String minImgStime) {
		this.minImgStime = minImgStime;
	}
	public String getMinImgEtime() {
		return minImgEtime;
	}
	public void setMinImgEtime(String minImgEtime) {
		this.minImgEtime = minImgEtime;
	}
	public String getServerTime() {
		return serverTime;
	}
	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}
}
