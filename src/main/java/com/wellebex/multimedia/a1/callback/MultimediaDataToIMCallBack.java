/*
 * The video-to-chat half of the exchange: panel and audio closing, the call's total time with how
 * it ended, and accept, refuse or cancel by video id.
 */
package com.wellebex.multimedia.a1.callback;

/**
 * 视频界面 → 聊天（IM）界面
 */
public interface MultimediaDataToIMCallBack {
    boolean onGetClosePanelFromVideo();

    void onGetClosePlayAudio();

    void onGetVideoLastTimeFromVideo(long allTime, boolean isNormalHangUp);

    void onGetReceiveVideoEventFromVideo();

    void onGetRefuseVideoEventFromVideo(String videoId);

    void onGetCancelVideoEventFromVideo(String videoId);
}
