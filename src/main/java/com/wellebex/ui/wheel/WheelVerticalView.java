/*
 * Vertical wheel that draws the current item centred, with neighbouring rows above and below
 * shifted by the drag offset, and two lines around the centre slot. Row height comes from
 * measuring the adapter's first item once and caching the result. The cache is cleared each time
 * the base class invalidates items, so new data or settings are measured again.
 */
package com.wellebex.ui.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 竖直滚轮：当前项居中，上下各显示若干项，中间一行上下画分隔线。
 */
public class WheelVerticalView extends AbstractWheel {

	/**
	 * Fallback row height in dp, used when there are no items or the first item measures to zero.
	 */
	private static final int DEF_ITEM_HEIGHT_DP = 40;

	/** 子项布局时使用的父容器（不显示，只为 LayoutParams） */
	private LinearLayout mItemsLayout;
	/**
	 * Cached row height in pixels; 0 means it has not been measured yet.
	 */
	private int mItemHeight = 0;
	private Paint mSelectionPaint;

	public WheelVerticalView(Context context) {
		this(context, null);
	}

	public WheelVerticalView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mItemsLayout = new LinearLayout(context);
		mItemsLayout.setOrientation(LinearLayout.VERTICAL);
		mSelectionPaint = new Paint();
		mSelectionPaint.setColor(0xFFCCCCCC);
		mSelectionPaint.setStrokeWidth(2);
	}

	@Override
	protected void invalidateItems() {
		// Cleared before the base relayout so that onMeasure reads the height from the new data.
		mItemHeight = 0;
		super.invalidateItems();
	}

	@Override
	protected int getItemDimension() {
		if (mItemHeight != 0) {
			return mItemHeight;
		}
		// Only item 0 is measured, so every row is taken to be as tall as the first; the width is
		// left unconstrained here.
		View item = mViewAdapter == null || mViewAdapter.getItemsCount() == 0 ? null
				: mViewAdapter.getItem(0, null, mItemsLayout);
		if (item != null) {
			measureItem(item, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			mItemHeight = item.getMeasuredHeight();
		}
		if (mItemHeight <= 0) {
			// e.g. 40 dp at density 2 gives 80 px.
			mItemHeight = (int) (DEF_ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
		}
		return mItemHeight;
	}

	private void measureItem(View item, int widthSpec) {
		ViewGroup.LayoutParams lp = item.getLayoutParams();
		// A fixed positive height in the item's layout params is used exactly; wrap or match
		// values let the item choose its own height.
		int heightSpec = lp != null && lp.height > 0
				? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		item.measure(widthSpec, heightSpec);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// The preferred height fits the visible rows plus padding, e.g. 4 rows of 40 px and no
		// padding give 160. EXACTLY keeps the parent's size, AT_MOST caps the preferred height,
		// and UNSPECIFIED takes it as is.
		int wanted = getItemDimension() * mVisibleItems + getPaddingTop() + getPaddingBottom();
		if (heightMode != MeasureSpec.EXACTLY) {
			height = heightMode == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
		}
		if (widthMode == MeasureSpec.UNSPECIFIED) {
			width = getSuggestedMinimumWidth();
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
			return;
		}
		int itemHeight = getItemDimension();
		int width = getWidth();
		int centerTop = (getHeight() - itemHeight) / 2;
		// Draws one row past half the visible count on each side so rows sliding in at the edges
		// appear while the offset is non-zero: 4 visible rows give half = 3 and seven rows, from
		// -3 to 3.
		int half = mVisibleItems / 2 + 1;
		int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		for (int i = -half; i <= half; i++) {
			int index = mCurrentItemIdx + i;
			if (!isValidItemIndex(index)) {
				continue;
			}
			int count = mViewAdapter.getItemsCount();
			// Maps any index into range, including negative ones in cyclic mode: with 5 items, -1
			// becomes 4.
			int realIndex = ((index % count) + count) % count;
			// No view is passed for reuse, so each row's view is requested anew on every draw.
			View item = mViewAdapter.getItem(realIndex, null, mItemsLayout);
			if (item == null) {
				continue;
			}
			// Each row is forced to the full width and the cached row height and laid out at the
			// origin; the canvas translation then positions it.
			item.measure(widthSpec, MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			item.layout(0, 0, width, itemHeight);
			canvas.save();
			canvas.translate(0, centerTop + i * itemHeight + mScrollingOffset);
			item.draw(canvas);
			canvas.restore();
		}
		// These lines mark the top and bottom of the centre slot, which does not move with the
		// drag offset.
		canvas.drawLine(0, centerTop, width, centerTop, mSelectionPaint);
		canvas.drawLine(0, centerTop + itemHeight, width, centerTop + itemHeight, mSelectionPaint);
	}
}
