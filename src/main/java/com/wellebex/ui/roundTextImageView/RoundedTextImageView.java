/*
 * Draws either text or an image inside the parent's clipped shape. When text is non-empty, the
 * shape from getClipPath is filled with circlePaint and the text is centred on it; the image is
 * then not drawn at all. Otherwise drawing falls through to the clipped image.
 */
package com.wellebex.ui.roundTextImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.wellebex.ui.roundImageView.RoundedImageView;

/**
 * 圆形头像：有文字时（如姓名的第一个字）在圆形底色上居中显示文字，否则显示图片
 */
public class RoundedTextImageView extends RoundedImageView {

	private String text;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RoundedTextImageView(Context context) {
		this(context, null);
	}

	public RoundedTextImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundedTextImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		// 16 sp converted to pixels, so the size follows the user's font scale.
		textPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
		circlePaint.setColor(0xFF2F8CE8);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
		invalidate();
	}

	public void setTextSize(float px) {
		textPaint.setTextSize(px);
		invalidate();
	}

	public void setCircleColor(int color) {
		circlePaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (TextUtils.isEmpty(text)) {
			super.onDraw(canvas);
			return;
		}
		// Filling the same path the parent clips to keeps the background the same shape as the
		// image would be, rounded rectangle included.
		canvas.drawPath(getClipPath(), circlePaint);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		// Centres the text vertically. Ascent is negative, so subtracting half of ascent + descent
		// moves the baseline below the middle. For example, height 100 with ascent -15 and descent
		// 4 gives 50 + 5.5 = 55.5.
		float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
		canvas.drawText(text, getWidth() / 2f, baseline, textPaint);
	}
}
