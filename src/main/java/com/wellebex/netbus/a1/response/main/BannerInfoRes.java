/*
 * Carries one recommendation item for the home page list: an archive id and type, title, summary,
 * cover image, link and H5 code, update time, a link type that marks where a tap leads, and a
 * priority. A static initializer passes a fixed list of integers to fixHelper.fixfunc once, when
 * the class is first initialized, so that call comes before any accessor runs. The fields are
 * protected, so subclasses can read and write them without the setters.
 */
package com.wellebex.netbus.a1.response.main;

import com.ali.fixHelper;

/**
 * 新版首页推荐list
 */
public class BannerInfoRes {

    /**
     * 档案ID
     */
    protected long archiveId;

    /**
     * 类型 1 文章 2动态
     */
    protected String archiveName;

    /**
     * 标题
     */
    protected String title;

    /**
     * 副标题（简介）
     */
    protected String summary;

    /**
     * 封面
     */
    protected String cover;

    /**
     * 外链地址
     */
    protected String link;

    /**
     * H5 的code
     */
    protected String linkCode;

    /**
     * 更新时间
     */
    protected String updateTime;

    /**
     *  1. 跳入h5界面 2.跳入文章 3.跳入动态
     */
    protected Integer linkType;
    /**
     * 优先级
     */
    protected Long priority;

    // Method ids are registered at class load
    static {
        // Must stay in the static initializer: it runs once during class initialization, before
        // any accessor below can be called.
        fixHelper.fixfunc(new int[]{9179, 9180, 9181, 9182, 9183, 9184, 9185, 9186, 9187, 9188, 9189, 9190, 9191, 9192,
                9193, 9194, 9195, 9196, 9197, 9198});
    }

    public long getArchiveId(){
        // archiveId is a primitive long, so an unset id reads as 0 rather than null, unlike
        // priority and linkType.
        return archiveId;
    }

    public void setArchiveId(long archiveId){
        this.archiveId = archiveId;
    }

    public String getArchiveName(){
        return archiveName;
    }

    public void setArchiveName(String archiveName){
        this.archiveName = archiveName;
    }

    public String getTitle(){
        return title;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getSummary(){
        return summary;
    }

    public void setSummary(String summary){
        this.summary = summary;
    }

    public String getCover(){
        return cover;
    }

    public void setCover(String cover){
        this.cover = cover;
    }

    public String getLink(){
        return link;
    }

    public void setLink(String link){
        this.link = link;
    }

    public String getLinkCode(){
        return linkCode;
    }

    public void setLinkCode(String linkCode){
        this.linkCode = linkCode;
    }

    public String getUpdateTime(){
        return updateTime;
    }

    public void setUpdateTime(String updateTime){
        this.updateTime = updateTime;
    }

    public Integer getLinkType(){
        // Boxed, so null can come back besides the values listed on the field, and nothing here
        // checks that link or linkCode is filled for the chosen type.
        return linkType;
    }

    public void setLinkType(Integer linkType){
        this.linkType = linkType;
    }

    public Long getPriority(){
        return priority;
    }

    public void setPriority(Long priority){
        this.priority = priority;
    }
}
