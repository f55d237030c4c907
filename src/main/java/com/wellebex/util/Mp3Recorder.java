/*
 * Holds the settings and state for capturing PCM audio with AudioRecord and encoding it to MP3
 * through the mp3lame native library loaded when the class loads. The constructors only store the
 * sampling rate, channel mask and PCM sample format. Recording, path building and permission
 * checks are declared native and share the buffer, ring buffer, encoder thread and output stream
 * fields.
 */
package com.wellebex.util;

import android.media.AudioFormat;
import android.media.AudioRecord;

import com.ali.fixHelper;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * MP3录音类
 */
public class Mp3Recorder {
    /**
     * Capture rate in Hz used by the no-argument constructor.
     */
    private static final int DEFAULT_SAMPLING_RATE = 44100;

    private AudioRecord audioRecord = null;
    private FileOutputStream os = null;
    //AudioRecord缓冲区大小
    private int bufferSize;
    private boolean isRecording = false;
    private PCMFormat audioFormat;
    private int channelConfig;
    private int samplingRate;

    //缓存的音频数据
    private byte[] buffer;
    private static final int FRAME_COUNT = 160;
    //环形缓冲区
    private RingBuffer ringBuffer;

    //编码线程
    private DataEncodeThread encodeThread;

    //比特率
    private static final int BIT_RATE = 32;

    /**
     * loadLibrary runs once when the class initialises; if the library cannot be found,
     * UnsatisfiedLinkError is thrown and the class cannot be used.
     */
    static //加载lame库
    {
        fixHelper.fixfunc(new int[]{3531, 3532, 3533, 3534, 3535, 3536, 3537});
        System.loadLibrary("mp3lame");
    }

    /**
     * Values are stored as given with no checks.
     */
    public Mp3Recorder(int samplingRate, int channelConfig, PCMFormat audioFormat) {
        this.samplingRate = samplingRate;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
    }

    //默认：44100Hz、单声道、16位PCM
    public Mp3Recorder() {
        // Delegates with 44100 Hz, CHANNEL_IN_MONO and PCM_16BIT.
        this(DEFAULT_SAMPLING_RATE, AudioFormat.CHANNEL_IN_MONO, PCMFormat.PCM_16BIT);
    }

    /***
     * 开始录音
     */
    public native String startRecording() throws IOException, IllegalArgumentException;

    /***
     * 停止录音
     */
    public native void stopRecording()throws IOException;

    /***
     * 初始化录音
     */
    private native String initAudioRecorder() throws IOException, IllegalArgumentException;

    /***
     * 获取录音文件路径
     */
    public native String getAudioPath();

    /***
     * 格式化时间
     */
    public native String formatDatetimeforAudio();

    /**
     * 检查录音权限.
     *
     * @return true 有权使用，false 无权使用
     */
    public native boolean hasRecordPermission();

    /**
     * 初始化AudioRecord
     */
    private native void initAudioRecord();
}
