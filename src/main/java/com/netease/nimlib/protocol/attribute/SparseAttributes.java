/*
 * Holds one protocol record that maps integer tags to string values in a SparseArray. The typed
 * put methods store numbers as decimal text and the getters parse them back, so every value
 * travels as a string. writeTo and readFrom use an int32 count followed by pairs of an int32 tag
 * and a length-prefixed UTF-8 string. readList reads an int32 count of such records.
 */
package com.netease.nimlib.protocol.attribute;

import android.util.SparseArray;

import com.ali.fixHelper;
import com.netease.nimlib.protocol.buffer.PacketReader;
import com.netease.nimlib.protocol.buffer.PacketWriter;

public final class SparseAttributes implements PacketSerializable {
    public SparseArray<String> stringValues = new SparseArray<>();

    /** 读一个记录列表：int32 个数，再逐个记录 */
    public static java.util.ArrayList<SparseAttributes> readList(PacketReader reader) {
        java.util.ArrayList<SparseAttributes> list = new java.util.ArrayList<>();
        for (int count = reader.e(); count > 0; count--) {
            SparseAttributes record = new SparseAttributes();
            record.readFrom(reader);
            list.add(record);
        }
        return list;
    }

    static {
        fixHelper.fixfunc(new int[]{2384, 2385, 2386, 2387, 2388, 2389, 2390, 2391, 2392, 2393, 2394, 2395});
    }

    /**
     * The argument is a position in tag order, not a tag: SparseArray keeps tags sorted, so with
     * tags 3 and 10 stored, getKey(1) gives 10.
     */
    public final int getKey(int key) {
        // 第 key 项的 tag
        return stringValues.keyAt(key);
    }

    public final void put(int key, int value) {
        stringValues.put(key, String.valueOf(value));
    }

    public final void put(int key, long value) {
        stringValues.put(key, String.valueOf(value));
    }

    public final void put(int key, String value) {
        // 空值不放
        if (value == null) {
            stringValues.remove(key);
        } else {
            stringValues.put(key, value);
        }
    }

    @Override
    public final void writeTo(PacketWriter packetWriter) {
        packetWriter.a(stringValues.size());
        // SparseArray iterates in ascending tag order, so pairs go out sorted by tag whatever
        // order put was called in.
        for (int i = 0; i < stringValues.size(); i++) {
            packetWriter.a(stringValues.keyAt(i));
            packetWriter.a(stringValues.valueAt(i));
        }
    }

    @Override
    public final void readFrom(PacketReader packetReader) {
        // Clearing first means a reused record holds only what was read, and a repeated tag keeps
        // its last value.
        stringValues.clear();
        for (int count = packetReader.e(); count > 0; count--) {
            int key = packetReader.e();
            stringValues.put(key, packetReader.h());
        }
    }

    /**
     * Like getKey, this indexes by position: with tags 3 and 10 stored, getValue(1) returns the
     * value of tag 10.
     */
    public final String getValue(int key) {
        // 第 key 项的值
        return stringValues.valueAt(key);
    }

    public final String getString(int key) {
        return stringValues.get(key);
    }

    public final int getInt(int key) {
        // 没有或不是数时为 0
        try {
            // parseInt rejects null with NumberFormatException, which is how a missing tag reaches
            // the catch; out-of-range text such as 3000000000 also gives 0.
            return Integer.parseInt(stringValues.get(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final long getLong(int key) {
        // 没有或不是数时为 0
        try {
            return Long.parseLong(stringValues.get(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public final boolean getBoolean(int key) {
        String value = stringValues.get(key);
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (int i = 0; i < stringValues.size(); i++) {
            builder.append(i == 0 ? "" : ", ").append(stringValues.keyAt(i)).append('=').append(stringValues.valueAt(i));
        }
        return builder.append('}').toString();
    }
}
