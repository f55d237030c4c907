package com.wellebex.multimedia.a1.controller;

/**
 * 语音录制/播放功能控制器（聊天界面的语音消息）
 */
public interface IMultimediaAudioController {

    /** Starts recording a voice message; the file it records into. */
    String startRecord() throws Exception;

    /** Ends the recording under way (if any). */
    void stopRecord();
}
