/*
 * Carries an appointment notification: message content and type, doctor and patient names,
 * hospital id, appointment order id, the user ids of an account and a doctor, and the inherited
 * patId. Unlike most sibling message classes, toJsonString writes every field flat at the top
 * level next to classType and event, with no nested data object. The class also overrides the
 * inherited content accessors so they read and write its own content field.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.alibaba.fastjson.JSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 自定义消息：预约消息发送
 */
public class SchedulingMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 1680213839144080583L;

    /**
     * 消息内容
     */
    private String content;

    /**
     * 消息类型
     */
    private Integer type;

    /**
     * 医生名
     */
    private String docName;
    /**
     * 患者名
     */
    private String patName;
    /**
     * 医院id
     */
    private Long hosId;
    /**
     * 预约单id
     */
    private Long pcId;
    /**
     * 账号userId号
     */
    private Integer acUserId;
    /**
     * 医生userId号
     */
    private Integer docUserId;

    public SchedulingMessageEntity() {
    }

    /**
     * Sets the inherited patId along with the eight local fields. type arrives as a primitive int
     * and is boxed into the Integer field, so this path never leaves type null.
     */
    public SchedulingMessageEntity(Long patId, String content, int type, String docName, String patName, Long hosId,
                                   Long pcId, Integer acUserId, Integer docUserId) {
        this.patId = patId;
        this.content = content;
        this.type = type;
        this.docName = docName;
        this.patName = patName;
        this.hosId = hosId;
        this.pcId = pcId;
        this.acUserId = acUserId;
        this.docUserId = docUserId;
    }

    @Override
    public String toJsonString() {
        // fastjson's JSONObject leaves null values out of its text by default. Fields that were
        // never set, such as docUserId after the no-arg constructor, therefore produce no key
        // rather than a null.
        JSONObject json = new JSONObject();

        json.put("classType", this.classType);
        json.put("event", this.event);
        json.put("patId", this.patId);
        json.put("content", this.content);
        json.put("type", this.type);
        json.put("docName", this.docName);
        json.put("patName", this.patName);
        json.put("hosId", this.hosId);
        json.put("pcId", this.pcId);
        json.put("acUserId", this.acUserId);
        json.put("docUserId", this.docUserId);

        return json.toString();
    }

    /**
     * Overrides the base accessor, so callers holding the base type get this class's content
     * field, which is the same value toJsonString writes.
     */
    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public Long getHosId() {
        return hosId;
    }

    public void setHosId(Long hosId) {
        this.hosId = hosId;
    }

    public Long getPcId() {
        return pcId;
    }

    public void setPcId(Long pcId) {
        this.pcId = pcId;
    }

    public Integer getAcUserId() {
        return acUserId;
    }

    public void setAcUserId(Integer acUserId) {
        this.acUserId = acUserId;
    }

    public Integer getDocUserId() {
        return docUserId;
    }

    public void setDocUserId(Integer docUserId) {
        this.docUserId = docUserId;
    }


}
