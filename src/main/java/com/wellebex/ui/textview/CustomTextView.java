/*
 * A TextView that scrolls its own content vertically by touch, through a ScrollingMovementMethod
 * installed in the constructor, so it needs no ScrollView parent.
 */
package com.wellebex.ui.textview;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 展示长文本页（使用帮助、声明等）的 TextView，内容超出时可上下滚动
 */
public class CustomTextView extends TextView {

	public CustomTextView(Context context) {
		this(context, null);
	}

	public CustomTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setMovementMethod(ScrollingMovementMethod.getInstance());
	}
}
