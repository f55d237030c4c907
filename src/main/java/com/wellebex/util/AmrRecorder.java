package com.wellebex.util;

import android.content.Context;
import android.media.MediaRecorder;

import com.ali.fixHelper;

import java.io.IOException;

/**
 * Amr录音类
 */
public class AmrRecorder {

    private Context context;
    private MediaRecorder mediaRecord = null;
    private boolean isRecording = false;

    static {
        fixHelper.fixfunc(new int[]{4289, 4290, 4291, 4292, 4293, 4294});
    }

    public AmrRecorder(Context context) {
        this.context = context;
    }

    /***
     * 开始录音
     */
    public native String startRecording() throws Exception;

    /***
     * 停止录音
     */
    public native void stopRecording() throws Exception;

    /***
     * 初始化录音
     */
    private native String initAudioRecorder() throws IOException, IllegalArgumentException;

    /***
     * 获取录音文件路径
     */
    public native String getAudioPath(Context context);

    /***
     * 格式化时间
     */
    public native String formatDatetimeforAudio();

    /**
     * 检查录音使用权限.
     *
     * @return true 有权使用，false 无权使用
     */
    public native boolean hasRecordPermission() throws Exception;
}
