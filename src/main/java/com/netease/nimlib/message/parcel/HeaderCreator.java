package com.netease.nimlib.message.parcel;

import android.os.Parcel;

import com.ali.fixHelper;

/**
 * Parcelable creator whose createFromParcel and newArray are both native methods.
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
	public final native Object createFromParcel(Parcel parcel);

	@Override
	public final native Object[] newArray(int i);
}
