/*
 * Callbacks for both directions between the chat screen and the video screen, in one interface.
 * Events from video cover panel close, audio stop, call length, accept, refuse and cancel. Events
 * from IM cover finish, messages, time refresh and loading.
 */
package com.wellebex.multimedia.a1.callback;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

/**
 * 聊天与视频之间的数据交互（旧版，两个方向都在这里）
 */
public interface MultimediaDataInteractionCallBack {
    boolean onGetClosePanelFromVideo();

    void onGetClosePlayAudio();

    void onGetVideoLastTimeFromVideo(long lastTime, boolean isCancel);

    void onGetReceiveVideoEventFromVideo();

    void onGetRefuseVideoEventFromVideo(String consId);

    void onGetCancelVideoEventFromVideo(String consId);

    void getVideoStartUser(boolean isMe);

    void onGetFinishVideoEventFromIM(boolean finishBySelf);

    void onGetMessageFromIM(BaseCustomMessageEntity customMessageEntity);

    void onGetMessageFromIM(BaseCustomMessageEntity customMessageEntity, boolean isOpen);

    void onGetTimeRefreshEventFromIM();

    void onGetDataLoadingEventFromIM(boolean isLoading);
}
