/*
 * Carries the treatment-ending notice: a registration id and whether a like was clicked. It is set
 * through the two-argument constructor or the setters. It is serialized with event and classType
 * at top level and both values under data.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 就诊结束新消息类型实体类
 */
public class TreatmentEndingMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = -4946875866047081027L;

    private Long regId;

    /**
     * A boxed Boolean has three states, so null, meaning never set, stays distinct from an
     * explicit false.
     */
    private Boolean isClickLike;

    public TreatmentEndingMessageEntity() {
    }

    public TreatmentEndingMessageEntity(Long regId, Boolean isClickLike) {
        this.regId = regId;
        this.isClickLike = isClickLike;
    }

    public Long getRegId() {
        return regId;
    }

    public void setRegId(Long regId) {
        this.regId = regId;
    }

    public Boolean getIsClickLike() {
        return isClickLike;
    }

    public void setIsClickLike(Boolean isClickLike) {
        this.isClickLike = isClickLike;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);

        BaseJSONObject data = new BaseJSONObject();
        data.put("regId", this.regId);
        // The key stays "isClickLike", matching the accessor names rather than a bean-style
        // "clickLike".
        data.put("isClickLike", this.isClickLike);
        param.put("data", data);
        return param.toString();
    }
}
