/*
 * Event interface for a video call, plus a default adapter that turns RTC engine events into calls
 * on it. getMultimediaVideoHandler builds an IRtcEngineEventHandler whose overridden methods each
 * forward their arguments unchanged to the matching method here. Events it does not override reach
 * nothing.
 */
package com.wellebex.multimedia.a1.callback;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * 视频通话的事件（声网 SDK 的事件转给界面）
 */
public interface MultimediaVideoCallback {
    void onJoinVideo(String channel, int uid, int elapsed);

    void onLeaveVideo();

    void onUserOffline(int uid, int reason);

    void onError(int err);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onConnectionLost();

    void onConnectionInterrupted();

    /**
     * 交给声网 SDK 的事件处理器，把它的事件转给上面的方法
     */
    default IRtcEngineEventHandler getMultimediaVideoHandler() {
        // Holding this in a local lets the anonymous handler call the interface's methods. An
        // unqualified onUserOffline or onError inside the handler would call the handler's own
        // override again.
        final MultimediaVideoCallback callback = this;
        // A new handler is built on each call.
        return new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                callback.onJoinVideo(channel, uid, elapsed);
            }

            @Override
            public void onLeaveChannel(Object stats) {
                callback.onLeaveVideo();
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                callback.onUserOffline(uid, reason);
            }

            @Override
            public void onError(int err) {
                callback.onError(err);
            }

            @Override
            public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
                callback.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }

            @Override
            public void onConnectionLost() {
                callback.onConnectionLost();
            }

            @Override
            public void onConnectionInterrupted() {
                callback.onConnectionInterrupted();
            }
        };
    }
}
