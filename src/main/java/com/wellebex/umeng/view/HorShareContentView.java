/*
 * A horizontally scrolling view that holds share items in a LinearLayout and reports taps to an
 * IShareItemClickListener. Both constructors call init. The setup, click handling, platform
 * selection, item lookup and dip conversion are all declared native, so their bodies are not
 * written in Java.
 */
package com.wellebex.umeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.umeng.listener.IShareContentListener;
import com.wellebex.umeng.listener.IShareItemClickListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class HorShareContentView extends HorizontalScrollView implements
		View.OnClickListener, IShareContentListener {

	/**
	 * Stays null until setItemClickListener is called, since neither constructor sets it.
	 */
	private IShareItemClickListener itemClickListener;

	private LinearLayout contentContainer;

	static {
		fixHelper.fixfunc(new int[]{6577, 6578, 6579, 6580, 6581, 6582, 6583});
	}

	public HorShareContentView(Context context) {
		super(context);
		// Both constructors end in init, so the view gets the same setup whether it is built in
		// code or inflated with attributes.
		init();
	}

	public HorShareContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private native void init();

	@Override
	public native void onClick(View v);

	public void setItemClickListener(
			IShareItemClickListener itemClickListener) {
		// Only stores the reference; nothing else in the Java code here reads it.
		this.itemClickListener = itemClickListener;
	}

	private native int getPosition(SHARE_MEDIA platform);

	@Override
	public native void useDefaultPlatorms();

	private native View getShareItem(int index);

	@Override
	public native void usePlatforms(SHARE_MEDIA... platforms);

	private native int dipToPixels(int val);
}
