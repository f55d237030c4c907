package com.wellebex.multimedia.a1.controller.impl;

import android.content.Context;

import com.wellebex.multimedia.a1.controller.IMultimediaAudioController;
import com.wellebex.util.AmrRecorder;

/**
 * Voice messages of the chat recorded as AMR through AmrRecorder (MediaRecorder).
 */
public class MultimediaAudioForAmrController implements IMultimediaAudioController {

    private final AmrRecorder recorder;

    public MultimediaAudioForAmrController(Context context) {
        recorder = new AmrRecorder(context);
    }

    @Override
    public String startRecord() throws Exception {
        return recorder.startRecording();
    }

    @Override
    public void stopRecord() {
        try {
            recorder.stopRecording();
        } catch (Exception e) {
            // a recording that never started has nothing to stop
        }
    }
}
