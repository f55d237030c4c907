/*
 * Describes a pushed education article as a custom chat message. The setters fill the article
 * fields, and toJsonString writes them under a nested data object beneath the event and classType
 * inherited from the base message. Set the fields before calling it, since serialization reads
 * them only at the moment it runs.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * 宣教文章推送
 */
public class PatEducationArticleEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 180173484765644896L;

    /**
     * Boxed Long, so an article id can stay null when unset instead of defaulting to 0.
     */
    private Long objId;
    private String docName;
    private String infoId;
    private String title;
    private String coverUrl;

    public Long getObjId() {
        return objId;
    }

    public void setObjId(Long objId) {
        this.objId = objId;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);
        BaseJSONObject data = new BaseJSONObject();
        // Each field is copied as it stands at call time, so later setter calls do not change a
        // string already returned.
        data.put("objId", this.objId);
        data.put("docName", this.docName);
        data.put("infoId", this.infoId);
        data.put("title", this.title);
        data.put("coverUrl", this.coverUrl);
        param.put("data", data);
        return param.toString();
    }
}
