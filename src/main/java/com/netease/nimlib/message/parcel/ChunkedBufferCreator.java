/*
 * Parcelable creator kept in ChunkedBuffer.CREATOR. createFromParcel delegates to
 * ChunkedBuffer.readChunk, so it may return null until every record of a packet has been read.
 */
package com.netease.nimlib.message.parcel;

import android.os.Parcel;

import com.ali.fixHelper;

/**
 * This is the creator stored in ChunkedBuffer.CREATOR.
 */
final class ChunkedBufferCreator
    implements android.os.Parcelable.Creator
{

    static
    {
        fixHelper.fixfunc(new int[]{2131, 2132});
    }

    ChunkedBufferCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // 一块；整包到齐前返回 null
        return ChunkedBuffer.readChunk(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChunkedBuffer[i];
    }
}
