package com.wellebex.main.a1.entity.db;

import com.wellebex.core.db.annotation.Id;

/**
 * One home banner as the local store keeps it (the server's banner fields: archiveId, title,
 * cover picture, link and its type), so the home shows the last banners before the server
 * answers.
 */
public class BannerItemDB {
    @Id
    private int id;
    private long archiveId;
    private String title;
    private String summary;
    private String cover;
    private String link;
    private Integer linkType;
    private Long priority;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(long archiveId) {
        this.archiveId = archiveId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Integer getLinkType() {
        return linkType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public Long getPriority() {
        return priority;
    }

    public void setPriority(Long priority) {
        this.priority = priority;
    }
}
