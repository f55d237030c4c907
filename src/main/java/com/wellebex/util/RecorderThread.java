/*
 * A Thread whose native run works on the one Mp3Recorder it is given, held in a final field.
 */
package com.wellebex.util;

import com.ali.fixHelper;

/**
 * 录音线程
 */
class RecorderThread extends Thread {
    final Mp3Recorder recorder;

    static {
        fixHelper.fixfunc(new int[]{301, 1});
    }

    RecorderThread(Mp3Recorder amrRecorder) {
        recorder = amrRecorder;
    }

    @Override
    public native void run();
}
