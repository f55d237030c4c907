/*
 * Pairs the byte count of one frame with the matching AudioFormat encoding constant used for
 * recording.
 */
package com.wellebex.util;

import android.media.AudioFormat;

/**
 * 录音数据格式（每帧字节数与AudioRecord的编码）
 */
public enum PCMFormat {
    /**
     * Two bytes per frame, since each 16-bit sample takes two bytes.
     */
    PCM_16BIT(2, AudioFormat.ENCODING_PCM_16BIT);

    private int bytesPerFrame;
    private int audioFormat;

    PCMFormat(int bytesPerFrame, int audioFormat) {
        this.bytesPerFrame = bytesPerFrame;
        this.audioFormat = audioFormat;
    }

    public int getBytesPerFrame() {
        return bytesPerFrame;
    }

    public int getAudioFormat() {
        return audioFormat;
    }
}
