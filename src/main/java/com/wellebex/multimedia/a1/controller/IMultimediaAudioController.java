package com.wellebex.multimedia.a1.controller;

/**
 * 语音录制/播放功能控制器（聊天界面的语音消息）
 */
public interface IMultimediaAudioController {
}
