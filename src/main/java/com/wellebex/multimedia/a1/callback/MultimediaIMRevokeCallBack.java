/*
 * Receives revoke notices; the entity's revokeId holds the withdrawn message's uuId.
 */
package com.wellebex.multimedia.a1.callback;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

/**
 * 自定义消息撤回：收到的撤回通知（以自定义消息方式到达）
 */
public interface MultimediaIMRevokeCallBack {
    void onRevoke(BaseCustomMessageEntity customMessageEntity);
}
