/*
 * A switch drawn by hand: a pill in the on or off colour, with a white knob at the right end when
 * on and the left end when off. Clicks call toggle, which notifies the listener; setToggleOn and
 * setToggleOff change the state without notifying. Every state change goes through setToggle,
 * which redraws and reports only real changes.
 */
package com.wellebex.ui.switchbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：点击在开/关之间切换，并通知 OnToggleChanged
 */
public class ToggleButton extends View implements View.OnClickListener {

	public interface OnToggleChanged {
		void onToggle(boolean on);
	}

	private boolean toggleOn = false;
	private OnToggleChanged listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();
	private int onColor = 0xFF2F8CE8;
	private int offColor = 0xFFDADBDA;
	private int spotColor = 0xFFFFFFFF;

	public ToggleButton(Context context) {
		this(context, null);
	}

	public ToggleButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The view is its own click listener. A later setOnClickListener call replaces it, and
		// clicks then no longer toggle.
		setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		toggle();
	}

	public void toggle() {
		setToggle(!toggleOn, true);
	}

	public void setToggleOn() {
		setToggle(true, false);
	}

	public void setToggleOff() {
		setToggle(false, false);
	}

	public void setToggle(boolean on, boolean notify) {
		// changed is computed before the assignment, so setting the state it already has never
		// notifies, even with notify true.
		boolean changed = toggleOn != on;
		toggleOn = on;
		invalidate();
		if (notify && changed && listener != null) {
			listener.onToggle(toggleOn);
		}
	}

	public boolean isToggleOn() {
		return toggleOn;
	}

	public void setOnToggleChanged(OnToggleChanged listener) {
		this.listener = listener;
	}

	public void setOnColor(int onColor) {
		this.onColor = onColor;
		invalidate();
	}

	public void setOffColor(int offColor) {
		this.offColor = offColor;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The default size is 50 by 30 dp; resolveSize uses it unless the parent's measure spec is
		// exact or allows less.
		setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth();
		int h = getHeight();
		// A radius of half the height gives round ends. The knob sits one radius in from either
		// end and is 2 px smaller, which leaves a rim of track colour around it.
		float radius = h / 2f;
		rect.set(0, 0, w, h);
		paint.setColor(toggleOn ? onColor : offColor);
		canvas.drawRoundRect(rect, radius, radius, paint);
		paint.setColor(spotColor);
		float cx = toggleOn ? w - radius : radius;
		canvas.drawCircle(cx, radius, radius - 2, paint);
	}
}
