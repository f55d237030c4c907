/*
 * Holds the four values needed to share something: title, body text, link and picture address,
 * each kept as a plain String through a getter and setter pair.
 */
package com.wellebex.netbus.a1.response.menu;

/**
 * 分享信息(标题、内容、链接、图片)
 */
public class MenuShareRes {

    /**
     * 分享标题
     */
    private String title;

    /**
     * 分享内容
     */
    private String content;

    /**
     * 分享链接
     */
    private String url;

    /**
     * 分享图片地址
     */
    private String imgUrl;

    /**
     * All four getters return whatever was last set, or null if nothing was.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
