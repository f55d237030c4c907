/*
 * Contract for a video call: connect with a vendor key, join a channel, show local and remote
 * video in layouts, switch camera, and leave.
 */
package com.wellebex.multimedia.a1.controller;

import android.widget.LinearLayout;

/**
 * 音视频控制器
 */
public interface IMultimediaVideoController {
    /**
     * 创建音视频连接
     */
    void createVideoConnection(String vendorKey);

    void switchCamera();

    /**
     * 进入房间，返回 0 为成功
     */
    int joinVideoRoom(String channelId);

    void addLocalVideo(LinearLayout rootView);

    void addRemoteVideo(LinearLayout rootView, int uid);

    void leaveVideo();
}
