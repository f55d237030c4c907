package com.netease.nimlib.message.parcel;

import android.os.Parcel;

import com.ali.fixHelper;

/**
 * This is the creator stored in ChunkedBuffer.CREATOR. Both of its methods are native.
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
    public final native Object createFromParcel(Parcel parcel);

    @Override
    public final native Object[] newArray(int i);
}
