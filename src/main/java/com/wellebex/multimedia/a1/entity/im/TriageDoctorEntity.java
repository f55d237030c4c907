/*
 * Describes one recommended doctor in the triage flow: id, photo, name, title, hospital, specialty
 * and price. Unlike the message classes here, it does not extend the custom-message base, so it
 * has no event or classType. Its toJsonString writes only the seven doctor fields, flat at top
 * level.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;

import java.io.Serializable;

/**
 * @category 分诊业务-系统发送推荐医生实体类
 */
public class TriageDoctorEntity implements Serializable {

    private static final long serialVersionUID = 7765585320005869354L;

    /**
     * 医生id
     */
    private Long docId;

    /**
     * 医生头像
     */
    private String headPhoto;

    /**
     * 医生姓名
     */
    private String name;

    /**
     * 医生职称
     */
    private String mediLevelName;

    /**
     * 医院名称
     */
    private String hosName;

    /**
     * 医生擅长
     */
    private String goodAt;

    /**
     * 价格
     */
    private String price;

    public Long getDocId() {
        return docId;
    }

    public void setDocId(Long docId) {
        this.docId = docId;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMediLevelName() {
        return mediLevelName;
    }

    public void setMediLevelName(String mediLevelName) {
        this.mediLevelName = mediLevelName;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    /**
     * Price is held as a String and passed through unformatted, so its currency and decimal format
     * are whatever the caller set.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Example: docId 7, name "A" and price "20" give a single-level object such as
     * {"docId":7,"name":"A","price":"20",...}.
     */
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("docId", this.docId);
        param.put("headPhoto", this.headPhoto);
        param.put("name", this.name);
        param.put("mediLevelName", this.mediLevelName);
        param.put("hosName", this.hosName);
        param.put("goodAt", this.goodAt);
        param.put("price", this.price);
        return param.toString();
    }
}
