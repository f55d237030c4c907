/*
 * The chat-to-video half: messages passed to the video screen with a sent flag, who started the
 * call, its finish, time refresh and loading state.
 */
package com.wellebex.multimedia.a1.callback;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;

/**
 * 聊天（IM）界面 → 视频界面
 */
public interface MultimediaDataToVideoCallBack {
    void onGetMessageFromIM(BaseCustomMessageEntity customMessageEntity, boolean isSend);

    void onGetVideoStartUserFromIM(boolean isMe);

    void onGetFinishVideoEventFromIM(boolean finishBySelf);

    void onGetTimeRefreshEventFromIM();

    void onGetDataLoadingEventFromIM(boolean isLoading);
}
