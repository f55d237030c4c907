/*
 * Callback for play and stop taps on a voice message: play gets the audio URL and the tapped
 * VoiceView, stop gets only the view.
 */
package com.wellebex.multimedia.a1.listener;

import com.wellebex.multimedia.a1.view.VoiceView;

/**
 * 语音消息的播放/停止点击
 */
public interface MultimediaAudioClickListener {
    void onVoicePlayClick(String audioUrl, VoiceView view);

    void onVoiceStopClick(VoiceView view);
}
