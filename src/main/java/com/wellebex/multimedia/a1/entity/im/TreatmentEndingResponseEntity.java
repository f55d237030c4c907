/*
 * Carries a single yes/no result answering a treatment-ending message. It is serialized with event
 * and classType at top level and the result under data.result.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;

/**
 * @category 系统自定义响应就诊结束消息
 */
public class TreatmentEndingResponseEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 7109880455252063678L;

    /**
     * A primitive boolean, so it defaults to false and is always present in the payload.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);
        BaseJSONObject data = new BaseJSONObject();
        data.put("result", result);
        param.put("data", data);
        return param.toString();
    }
}
