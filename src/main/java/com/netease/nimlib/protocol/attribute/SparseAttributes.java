package com.netease.nimlib.protocol.attribute;

import android.util.SparseArray;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class SparseAttributes implements PacketSerializable {
    public SparseArray<String> stringValues = new SparseArray<>();

    static {
        fixHelper.fixfunc(new int[]{2384, 2385, 2386, 2387, 2388, 2389, 2390, 2391, 2392, 2393, 2394, 2395});
    }

    public final native int a(int key);

    public final native void a(int key, int value);

    public final native void a(int key, long value);

    public final native void a(int key, String value);

    @Override
    public final native void a(PacketWriter packetWriter);

    @Override
    public final native void a(PacketReader packetReader);

    public final native String b(int key);

    public final native String c(int key);

    public final native int d(int key);

    public final native long e(int key);

    public final native boolean f(int key);

    @Override
    public final native String toString();
}
