/*
 * Parcelable creator that turns one byte array from the parcel into a Packet through
 * Packet.readFrom. A null array yields a default Packet, and newArray returns Packet arrays.
 */
package com.netease.nimlib.message.parcel;

import com.netease.nimlib.protocol.packet.Packet;
import com.netease.nimlib.protocol.buffer.PacketReader;

import android.os.Parcel;

import com.ali.fixHelper;

/**
 * Parcelable creator of Header (createFromParcel and newArray).
 */
final class HeaderCreator implements android.os.Parcelable.Creator
{

	static
	{
		fixHelper.fixfunc(new int[]{1956, 1957});
	}

	HeaderCreator()
	{
	}

	@Override
	public final Object createFromParcel(Parcel parcel) {
	    // 一个包头（按 Packet.writeTo 的字节）
	    Packet packet = new Packet();
	    byte[] bytes = parcel.createByteArray();
	    if (bytes != null) {
	        packet.readFrom(new PacketReader(bytes));
	    }
	    return packet;
	}

	@Override
	public final Object[] newArray(int i) {
	    return new Packet[i];
	}
}
