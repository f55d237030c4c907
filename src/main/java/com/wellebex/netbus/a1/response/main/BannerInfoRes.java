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

    // Native method bodies are registered at class load
    static {
        // Must stay in the static initializer: it runs once during class initialization, before
        // any native accessor below can be called.
        fixHelper.fixfunc(new int[]{9179, 9180, 9181, 9182, 9183, 9184, 9185, 9186, 9187, 9188, 9189, 9190, 9191, 9192,
                9193, 9194, 9195, 9196, 9197, 9198});
    }

    /**
     * archiveId is a primitive long, so an unset value reads as 0 rather than null.
     */
    public native long getArchiveId();

    public native void setArchiveId(long archiveId);

    public native String getArchiveName();

    public native void setArchiveName(String archiveName);

    public native String getTitle();

    public native void setTitle(String title);

    public native String getSummary();

    public native void setSummary(String summary);

    public native String getCover();

    public native void setCover(String cover);

    public native String getLink();

    public native void setLink(String link);

    public native String getLinkCode();

    public native void setLinkCode(String linkCode);

    public native String getUpdateTime();

    public native void setUpdateTime(String updateTime);

    /**
     * Returns a boxed Integer that may be null; compare with equals or null-check before unboxing.
     */
    public native Integer getLinkType();

    public native void setLinkType(Integer linkType);

    public native Long getPriority();

    public native void setPriority(Long priority);
}
