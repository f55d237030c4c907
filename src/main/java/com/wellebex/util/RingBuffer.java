package com.wellebex.util;

import com.ali.fixHelper;

/**
 * 环形缓冲区
 */
public class RingBuffer {
    private int size = 0;//buffer (capacity) size
    private int rp = 0;//read pointer
    private int wp = 0;//write pointer
    private byte[] buffer;

    static {
        fixHelper.fixfunc(new int[]{7970, 7971, 7972});
    }

    public RingBuffer(int cap) {
        size = cap;
        buffer = new byte[size];
        rp = 0;
        wp = 0;
    }

    /**
     * 检查空间
     * @param isWrite
     */
    private native int checkSpace(boolean isWrite);

    /**
     * 读取
     * @param data
     * @param needBytes
     */
    public native int read(byte[] data, int needBytes);

    /**
     * 写
     * @param data
     * @param len
     */
    public native int write(byte[] data, int len);
}
