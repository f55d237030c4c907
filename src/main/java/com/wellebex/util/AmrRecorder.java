/*
 * Records microphone audio into an AMR narrowband file with the platform MediaRecorder.
 * startRecording first releases any recorder left from an earlier session through stopRecording.
 * It then has initAudioRecorder build and prepare a new recorder that writes to a timestamped file
 * in an "audio" cache directory, and returns that path. The mediaRecord and isRecording fields
 * carry the session state that start and stop share.
 */
package com.wellebex.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.support.v4.content.ContextCompat;

import com.ali.fixHelper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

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
    public String startRecording() throws Exception {
        // A restart while a session is live stops and releases the old recorder first, so at most
        // one MediaRecorder is held; the old file keeps whatever was written so far.
        if (isRecording || mediaRecord != null) {
            stopRecording();
        }
        String path = initAudioRecorder();
        // If prepare throws inside initAudioRecorder, mediaRecord is already set but isRecording
        // stays false, so the next stop or start releases it without calling stop.
        mediaRecord.start();
        isRecording = true;
        return path;
    }

    /***
     * 停止录音
     */
    public void stopRecording() throws Exception {
        if (mediaRecord != null) {
            try {
                // MediaRecorder.stop is only valid after start, so it is skipped for a recorder
                // that was prepared but never started.
                if (isRecording) {
                    mediaRecord.stop();
                }
            } finally {
                mediaRecord.release();
                mediaRecord = null;
                isRecording = false;
            }
        }
        // Also covers the case with no recorder, so a second stop call just leaves the flag false.
        isRecording = false;
    }

    /***
     * 初始化录音
     */
    private String initAudioRecorder() throws IOException, IllegalArgumentException {
        String path = getAudioPath(context);
        mediaRecord = new MediaRecorder();
        // MediaRecorder needs this order: source, then output format, then encoder and file, then
        // prepare; out of order it throws IllegalStateException.
        mediaRecord.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecord.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        mediaRecord.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mediaRecord.setOutputFile(path);
        mediaRecord.prepare();
        return path;
    }

    /***
     * 获取录音文件路径
     */
    public String getAudioPath(Context context) {
        // External cache is preferred, and the internal cache is used when it is unavailable; the
        // result of mkdirs is ignored, so a failure only shows up at prepare.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "audio");
        dir.mkdirs();
        return new File(dir, formatDatetimeforAudio() + ".amr").getAbsolutePath();
    }

    /***
     * 格式化时间
     */
    public String formatDatetimeforAudio() {
        // Seventeen digits down to the millisecond, so two paths built in the same millisecond
        // collide; the fixed locale keeps the digits ASCII on any device.
        return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.CHINA).format(new Date());
    }

    /**
     * 检查录音使用权限.
     *
     * @return true 有权使用，false 无权使用
     */
    public boolean hasRecordPermission() throws Exception {
        // startRecording does not call this, so callers check RECORD_AUDIO before starting.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }
}
