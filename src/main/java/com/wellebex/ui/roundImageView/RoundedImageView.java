/*
 * An ImageView that clips its drawing to a shape. The shape is an oval filling the view when
 * cornerRadius is 0 or less, and a rounded rectangle otherwise. The path is rebuilt from the
 * current size on every draw.
 */
package com.wellebex.ui.roundImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形（cornerRadius 为 0 时）或圆角的 ImageView，用于头像等
 */
public class RoundedImageView extends ImageView {

	private float cornerRadius = 0;
	private final Path clipPath = new Path();
	private final RectF clipRect = new RectF();

	public RoundedImageView(Context context) {
		this(context, null);
	}

	public RoundedImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public float getCornerRadius() {
		return cornerRadius;
	}

	/**
	 * 圆角半径（像素），0 表示画成圆形
	 */
	public void setCornerRadius(float cornerRadius) {
		this.cornerRadius = cornerRadius;
		invalidate();
	}

	/**
	 * Reuses one Path and one RectF. Subclasses call this to draw the same shape.
	 */
	protected Path getClipPath() {
		clipPath.reset();
		clipRect.set(0, 0, getWidth(), getHeight());
		if (cornerRadius <= 0) {
			clipPath.addOval(clipRect, Path.Direction.CW);
		} else {
			clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
		}
		return clipPath;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until the view has a size.
		if (getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// save and restore confine the clip to the image drawing, so it does not affect later
		// drawing on the same canvas.
		canvas.save();
		canvas.clipPath(getClipPath());
		super.onDraw(canvas);
		canvas.restore();
	}
}
