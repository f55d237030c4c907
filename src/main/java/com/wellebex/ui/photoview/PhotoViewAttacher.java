/*
 * Makes an ImageView zoomable by owning its image matrix. baseMatrix fits the drawable centred in
 * the view, suppMatrix holds the user's zoom and pan, and their product is what gets drawn.
 * Touches go to a ScaleGestureDetector for pinches and, when no pinch is running, to a
 * GestureDetector for drags and taps. Each gesture edits suppMatrix and then calls
 * checkAndDisplayMatrix, which recentres the image or pulls it back to the edges and pushes the
 * matrix to the view. update() resets both matrices; it runs at construction and on size changes,
 * and PhotoView calls it when its image changes.
 */
package com.wellebex.ui.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 给 ImageView 加上双指缩放、拖动、双击放大/还原，单击时把点击位置（相对图片的 0~1 比例）报告给 OnPhotoTapListener。
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

	public static final float DEFAULT_MAX_SCALE = 3.0f;
	public static final float DEFAULT_MID_SCALE = 1.75f;
	public static final float DEFAULT_MIN_SCALE = 1.0f;

	/**
	 * 单击图片时回调，x、y 为点击位置在图片上的比例
	 */
	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView imageView;
	/**
	 * baseMatrix holds the fit-to-view transform, suppMatrix the user's zoom and pan on top of it,
	 * and drawMatrix is a scratch copy for their product, reused so no matrix is allocated per
	 * frame.
	 */
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix drawMatrix = new Matrix();
	/**
	 * getDisplayRect reuses this rect, so a rect it returned is overwritten by the next call.
	 */
	private final RectF displayRect = new RectF();
	private final GestureDetector gestureDetector;
	private final ScaleGestureDetector scaleDetector;
	private OnPhotoTapListener photoTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		this.imageView = imageView;
		imageView.setOnTouchListener(this);
		imageView.addOnLayoutChangeListener(this);
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// onDown must return true, or the detector stops delivering the later scroll and
				// tap events for this gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// Scroll distances are the old position minus the new one, so they are negated to
				// move the image with the finger.
				suppMatrix.postTranslate(-dx, -dy);
				checkAndDisplayMatrix();
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (photoTapListener != null) {
					RectF rect = getDisplayRect();
					if (rect != null && rect.contains(e.getX(), e.getY())) {
						// Normalises the tap to 0..1 of the shown image. For example, with the
						// image spanning x 100..500, a tap at x 300 gives (300-100)/400 = 0.5.
						// Taps outside the image return false.
						float x = (e.getX() - rect.left) / rect.width();
						float y = (e.getY() - rect.top) / rect.height();
						photoTapListener.onPhotoTap(PhotoViewAttacher.this.imageView, x, y);
						return true;
					}
				}
				return false;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// Double taps cycle mid, max, min: scale 1 goes to 1.75, 1.75 goes to 3, and 3
				// goes back to 1. The factor target/scale is applied about the tapped point.
				float target = scale < DEFAULT_MID_SCALE ? DEFAULT_MID_SCALE
						: (scale < DEFAULT_MAX_SCALE ? DEFAULT_MAX_SCALE : DEFAULT_MIN_SCALE);
				suppMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
				checkAndDisplayMatrix();
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float factor = detector.getScaleFactor();
				float scale = getScale();
				// Blocks zooming further in at or above max and further out at or below min, but
				// still lets the gesture go the other way.
				if ((scale < DEFAULT_MAX_SCALE || factor < 1f) && (scale > DEFAULT_MIN_SCALE || factor > 1f)) {
					// Clamps the factor so the result stays within min..max. For example, at scale
					// 2.8 a factor of 1.2 is cut to 3/2.8 ≈ 1.07, which gives exactly 3.
					factor = Math.max(DEFAULT_MIN_SCALE / scale, Math.min(DEFAULT_MAX_SCALE / scale, factor));
					suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
					checkAndDisplayMatrix();
				}
				return true;
			}
		});
		update();
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		this.photoTapListener = listener;
	}

	public OnPhotoTapListener getOnPhotoTapListener() {
		return photoTapListener;
	}

	/**
	 * Reads only the x scale of suppMatrix. That equals the zoom level because the only edits to
	 * it are uniform scales and translations.
	 */
	public float getScale() {
		float[] values = new float[9];
		suppMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/**
	 * 图片在控件中的显示区域
	 */
	public RectF getDisplayRect() {
		Drawable d = imageView.getDrawable();
		if (d == null) {
			return null;
		}
		// Maps the drawable's intrinsic bounds through base then supp to get where the image lands
		// in view coordinates; returns null when there is no drawable.
		displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		getDrawMatrix().mapRect(displayRect);
		return displayRect;
	}

	private Matrix getDrawMatrix() {
		// Order matters: the fit transform is applied first, then the user's zoom and pan in view
		// space.
		drawMatrix.set(baseMatrix);
		drawMatrix.postConcat(suppMatrix);
		return drawMatrix;
	}

	/**
	 * 图片变化后重新按控件大小居中适配，并还原缩放
	 */
	public void update() {
		Drawable d = imageView.getDrawable();
		// Sizes exclude padding. If the view has no size yet or the drawable has no intrinsic
		// size, baseMatrix stays the identity.
		int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
		int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
		baseMatrix.reset();
		// Resetting suppMatrix drops any zoom, so a new image or a new view size starts at scale
		// 1.
		suppMatrix.reset();
		if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
			RectF dst = new RectF(0, 0, viewWidth, viewHeight);
			baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
		}
		imageView.setImageMatrix(getDrawMatrix());
	}

	/** 缩放/拖动后不让图片离开控件：比控件小时居中，比控件大时边缘不留白 */
	private void checkAndDisplayMatrix() {
		RectF rect = getDisplayRect();
		if (rect != null) {
			int viewWidth = imageView.getWidth();
			int viewHeight = imageView.getHeight();
			float dx = 0, dy = 0;
			// Each axis is handled separately. An image no bigger than the view is centred, and a
			// bigger one is shifted so no gap shows at either edge. For example, in a view 1000
			// high, an image spanning 200..900 (700 high) gets dy = (1000-700)/2 - 200 = -50.
			if (rect.height() <= viewHeight) {
				dy = (viewHeight - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < viewHeight) {
				dy = viewHeight - rect.bottom;
			}
			if (rect.width() <= viewWidth) {
				dx = (viewWidth - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < viewWidth) {
				dx = viewWidth - rect.right;
			}
			suppMatrix.postTranslate(dx, dy);
		}
		imageView.setImageMatrix(getDrawMatrix());
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (imageView.getDrawable() == null) {
			return false;
		}
		scaleDetector.onTouchEvent(event);
		// The tap and drag detector is skipped during a pinch, so the movement of the pinch focus
		// is not also applied as a pan.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// On touch down, a zoomed-in image asks its parent not to intercept, so drags pan the
		// image. At scale 1 the parent is allowed to take the swipe.
		if (event.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
			v.getParent().requestDisallowInterceptTouchEvent(getScale() > DEFAULT_MIN_SCALE);
		}
		// Once a drawable exists, every event is consumed.
		return true;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
			int oldRight, int oldBottom) {
		// Refits only when the width or height changed, not when the view merely moved.
		if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
			update();
		}
	}
}
