/*
 * Carries a forwarded chat-history record: user and doctor titles, the original consultation id
 * and the record body. toJsonString writes the inherited event and classType at the top level and
 * nests the four payload fields under "data".
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.netbus.a1.response.consult.OrderChatRecordRes;

import java.io.Serializable;

public class ChatHistoryMessageEntity extends BaseCustomMessageEntity implements Serializable {
    private static final long serialVersionUID = 7287751318371273801L;

    private String userTitle;

    private String docTitle;

    private Long oriConsId;

    /**
     * Placed into the JSON as the object itself. How it becomes text is left to BaseJSONObject.
     */
    private OrderChatRecordRes body;

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getDocTitle() {
        return docTitle;
    }

    public void setDocTitle(String docTitle) {
        this.docTitle = docTitle;
    }

    public Long getOriConsId() {
        return oriConsId;
    }

    public void setOriConsId(Long oriConsId) {
        this.oriConsId = oriConsId;
    }

    public OrderChatRecordRes getBody() {
        return body;
    }

    public void setBody(OrderChatRecordRes body) {
        this.body = body;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", event);
        param.put("classType", classType);
        BaseJSONObject data = new BaseJSONObject();
        data.put("userTitle", userTitle);
        data.put("docTitle", docTitle);
        data.put("oriConsId", oriConsId);
        data.put("body", body);
        param.put("data", data);
        return param.toString();
    }


}
