/*
 * One method per kind of received IM message. In the controller that dispatches them, each
 * registered callback gets exactly one call per mapped message, chosen by the entity's class. The
 * revoke method is called separately when a message is withdrawn.
 */
package com.wellebex.multimedia.a1.callback;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.entity.local.EmojiMessageEntity;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;
import com.wellebex.multimedia.a1.entity.local.LocationMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TextMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TipMessageEntity;

/**
 * 收到的 IM 消息，按种类一个方法（在主线程回调）
 */
public interface MultimediaIMMessageCallBack {
    void onGetTextMessage(TextMessageEntity textMessageEntity);

    void onGetImageMessage(ImageMessageEntity imageMessageEntity);

    void onGetAudioMessage(AudioMessageEntity audioMessageEntity);

    void onGetLocationMessage(LocationMessageEntity locationMessageEntity);

    void onGetEmojiMessage(EmojiMessageEntity emojiMessageEntity);

    void onGetTipMessage(TipMessageEntity tipMessageEntity);

    /**
     * Gets every entity that the dispatching controller does not match as text, image, audio,
     * location or tip.
     */
    void onGetCustomMessage(BaseCustomMessageEntity baseCustomMessageEntity);

    /**
     * 对方撤回了一条消息；revokeId 为被撤回消息的 uuId
     */
    void onGetRevokeMessage(BaseCustomMessageEntity customMessageEntity);
}
