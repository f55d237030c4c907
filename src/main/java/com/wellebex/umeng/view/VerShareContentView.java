/*
 * A vertically scrolling view that holds share items in a LinearLayout and reports taps to an
 * IShareItemClickListener. Both constructors call init. The setup, click handling, platform
 * selection, item lookup and dip conversion are declared native, so their bodies are not written
 * in Java.
 */
package com.wellebex.umeng.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ali.fixHelper;
import com.wellebex.umeng.listener.IShareContentListener;
import com.wellebex.umeng.listener.IShareItemClickListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class VerShareContentView extends ScrollView implements
		View.OnClickListener, IShareContentListener {

	/**
	 * Stays null until setItemClickListener is called, since neither constructor sets it.
	 */
	private IShareItemClickListener itemClickListener;

	private LinearLayout contentContainer;

	static {
		fixHelper.fixfunc(new int[]{6837, 6838, 6839, 6840, 6841, 6842, 6843});
	}

	public VerShareContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Both constructors end in init, so the view gets the same setup whether it is inflated
		// with attributes or built in code.
		init();
	}

	public VerShareContentView(Context context) {
		super(context);
		init();
	}

	private native void init();

	public void setItemClickListener(
			IShareItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public native void onClick(View v);

	private native int getPosition(SHARE_MEDIA platform);

	@Override
	public native void useDefaultPlatorms();

	private native View getShareItem(int index);

	@Override
	public native void usePlatforms(SHARE_MEDIA... platforms);

	private native int dipToPixels(int val);
}
