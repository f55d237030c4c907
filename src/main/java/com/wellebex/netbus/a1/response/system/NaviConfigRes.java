package com.wellebex.netbus.a1.response.system;

/**
 * One navigation entry the server gives (home grid and the user centre's service icons): appCode
 * is matched against the navigation assets to find the screen, img/title are shown, msgCount is
 * the count of new items, dcbStatus the state of the doctor's service behind it
 * (UserEnums.DcbStatus; NOTHING while it is not set up).
 */
public class NaviConfigRes {
    private String appCode;
    private String img;
    private String title;
    private String subTitle;
    private String linkType;
    private String link;
    private Integer msgCount;
    private String dcbStatus;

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

    public Integer getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(Integer msgCount) {
        this.msgCount = msgCount;
    }

    public String getDcbStatus() {
        return dcbStatus;
    }

    public void setDcbStatus(String dcbStatus) {
        this.dcbStatus = dcbStatus;
    }
}
