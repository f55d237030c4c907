/*
 * Base for a wheel picker view that keeps a selected index into a WheelViewAdapter and turns
 * vertical touch drags into index changes. onTouchEvent passes drag steps to doScroll. doScroll
 * moves whole items into mCurrentItemIdx through setCurrentItem and keeps the leftover pixels in
 * mScrollingOffset for subclasses to draw. Releasing the finger calls finishScrolling, which snaps
 * to the nearest item. A tap with no drag is turned into an item index from its distance to the
 * view centre and handed to click listeners. Subclasses supply getItemDimension and all drawing,
 * and adapter data changes reach invalidateItems through a registered observer.
 */
package com.wellebex.ui.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.ui.wheel.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮控件基类：适配器、当前项、可见行数、循环显示，以及改变/滚动/点击监听。
 * 拖动时按移动距离换算为项数，松手后停在最近的一项上；未移动的点击把被点中的项报告给点击监听。
 */
public abstract class AbstractWheel extends View {

	/**
	 * Row count used until setVisibleItems is called; subclasses use it to size and draw the
	 * wheel.
	 */
	private static final int DEF_VISIBLE_ITEMS = 4;

	protected int mCurrentItemIdx = 0;
	protected int mVisibleItems = DEF_VISIBLE_ITEMS;
	protected boolean mIsCyclic = false;
	protected WheelViewAdapter mViewAdapter;

	/** 拖动中的偏移（像素），正值表示内容向下移动 */
	protected int mScrollingOffset;
	/**
	 * Set once a drag passes mTouchSlop and cleared in finishScrolling; while it is set, moves
	 * scroll the wheel and release snaps instead of counting as a click.
	 */
	protected boolean mIsScrollingPerformed;
	/**
	 * Y of the previous touch event, so each move scrolls by the step since the last event.
	 */
	private float mLastTouchedPosition;
	/**
	 * Y where the gesture began; only this point is compared with mTouchSlop to decide that a drag
	 * has started.
	 */
	private float mDownPosition;
	/**
	 * Drag threshold in pixels; the constructor replaces it with 8 dp scaled by screen density,
	 * e.g. 24 px at density 3.
	 */
	private int mTouchSlop = 8;

	/**
	 * Listeners are called in the order they were added, and a listener added twice is called
	 * twice.
	 */
	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	private List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();

	/**
	 * Registered on the current adapter so that any data change or invalidation triggers a
	 * relayout and a redraw.
	 */
	private DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			invalidateItems();
		}

		@Override
		public void onInvalidated() {
			invalidateItems();
		}
	};

	public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop = (int) (8 * context.getResources().getDisplayMetrics().density);
	}

	/** 单项高度（像素） */
	protected abstract int getItemDimension();

	/** 数据或当前项变化后刷新显示 */
	protected void invalidateItems() {
		requestLayout();
		invalidate();
	}

	public int getVisibleItems() {
		return mVisibleItems;
	}

	public void setVisibleItems(int count) {
		mVisibleItems = count;
		invalidateItems();
	}

	public WheelViewAdapter getViewAdapter() {
		return mViewAdapter;
	}

	/**
	 * Moves the observer from the old adapter to the new one so the wheel stops hearing about data
	 * it no longer shows; null just detaches. The current index is kept as it is, even if it lies
	 * past the new adapter's end.
	 */
	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		if (this.mViewAdapter != null) {
			this.mViewAdapter.unregisterDataSetObserver(mDataObserver);
		}
		this.mViewAdapter = viewAdapter;
		if (this.mViewAdapter != null) {
			this.mViewAdapter.registerDataSetObserver(mDataObserver);
		}
		invalidateItems();
	}

	public int getCurrentItem() {
		return mCurrentItemIdx;
	}

	/**
	 * 设置当前项并通知改变监听（下标与原来不同时）。超出范围时循环模式下取模，否则忽略。
	 */
	public void setCurrentItem(int index, boolean animated) {
		// With no items there is nothing to select, so the call is ignored.
		if (mViewAdapter == null || mViewAdapter.getItemsCount() == 0) {
			return;
		}
		int itemCount = mViewAdapter.getItemsCount();
		if (index < 0 || index >= itemCount) {
			if (mIsCyclic) {
				// Wraps out-of-range indexes in cyclic mode: with 5 items, -7 becomes -2 and then
				// 3, and 12 becomes 2.
				while (index < 0) {
					index += itemCount;
				}
				index %= itemCount;
			} else {
				return;
			}
		}
		if (index != mCurrentItemIdx) {
			// The partial drag offset belonged to the old item, so it is cleared; doScroll saves
			// its remainder before this call and restores it after. Setting the same index
			// notifies nobody.
			mScrollingOffset = 0;
			int old = mCurrentItemIdx;
			mCurrentItemIdx = index;
			notifyChangingListeners(old, mCurrentItemIdx);
			invalidate();
		}
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	public boolean isCyclic() {
		return mIsCyclic;
	}

	public void setCyclic(boolean isCyclic) {
		this.mIsCyclic = isCyclic;
		invalidateItems();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void removeChangingListener(OnWheelChangedListener listener) {
		changingListeners.remove(listener);
	}

	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public void removeScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.remove(listener);
	}

	protected void notifyScrollingListenersAboutStart() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	protected void notifyScrollingListenersAboutEnd() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	public void removeClickingListener(OnWheelClickedListener listener) {
		clickingListeners.remove(listener);
	}

	protected void notifyClickListenersAboutClick(int item) {
		for (OnWheelClickedListener listener : clickingListeners) {
			listener.onItemClicked(this, item);
		}
	}

	/** 下标是否可显示（循环模式下任何下标都可以） */
	protected boolean isValidItemIndex(int index) {
		// Used to skip rows while drawing and to drop taps beyond either end of a non-cyclic list.
		return (mViewAdapter != null) && (mViewAdapter.getItemsCount() > 0)
				&& (mIsCyclic || (index >= 0 && index < mViewAdapter.getItemsCount()));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Still returns true when disabled or without an adapter, so touches are consumed here and
		// not passed on.
		if (!isEnabled() || mViewAdapter == null) {
			return true;
		}
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownPosition = mLastTouchedPosition = event.getY();
				if (getParent() != null) {
					// Stops a scrolling parent from taking over the gesture when it sees vertical
					// movement.
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float y = event.getY();
				// The slop test measures from the down point, but scrolling applies the step since
				// the last event, so movement made before the slop was passed is not added to the
				// offset.
				if (!mIsScrollingPerformed && Math.abs(y - mDownPosition) > mTouchSlop) {
					mIsScrollingPerformed = true;
					notifyScrollingListenersAboutStart();
				}
				if (mIsScrollingPerformed) {
					doScroll((int) (y - mLastTouchedPosition));
				}
				mLastTouchedPosition = y;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mIsScrollingPerformed) {
					finishScrolling();
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Tap position relative to the view centre, rounded to whole items: with
					// height 160 and items of 40, a tap at y 130 gives 50 / 40 = 1.25, so current
					// + 1 is reported.
					int distance = (int) event.getY() - getHeight() / 2;
					int itemSize = getItemDimension();
					// Avoids dividing by zero; the tap then maps to the current item.
					int items = itemSize == 0 ? 0 : Math.round((float) distance / itemSize);
					int item = mCurrentItemIdx + items;
					if (isValidItemIndex(item)) {
						notifyClickListenersAboutClick(item);
					}
				}
				break;
		}
		return true;
	}

	/** 拖动 delta 像素：满一项的部分换成当前项，余下留作偏移 */
	private void doScroll(int delta) {
		mScrollingOffset += delta;
		int itemSize = getItemDimension();
		if (itemSize <= 0) {
			return;
		}
		// Integer division truncates toward zero, so the remainder keeps the offset's sign. With
		// items of 40, an offset of 95 takes two items (the index drops by 2, since a downward
		// drag shows earlier items) and leaves 15 px; -95 raises the index by 2 and leaves -15.
		int count = mScrollingOffset / itemSize;
		int itemCount = mViewAdapter.getItemsCount();
		if (count != 0) {
			int pos = mCurrentItemIdx - count;
			if (!mIsCyclic) {
				// Without cycling the target is clamped to the first or last item; cyclic targets
				// may be negative or too large, and setCurrentItem wraps them.
				pos = Math.max(0, Math.min(itemCount - 1, pos));
			}
			// Worked out before setCurrentItem because that call zeroes the offset when the index
			// changes.
			int offset = mScrollingOffset - count * itemSize;
			setCurrentItem(pos, false);
			mScrollingOffset = offset;
		}
		// At either end of a non-cyclic list the wheel cannot be dragged past the edge, so an
		// offset pointing beyond it is dropped.
		if (!mIsCyclic && ((mCurrentItemIdx == 0 && mScrollingOffset > 0)
				|| (mCurrentItemIdx == itemCount - 1 && mScrollingOffset < 0))) {
			mScrollingOffset = 0;
		}
		invalidate();
	}

	/** 松手：停在最近的一项上 */
	private void finishScrolling() {
		int itemSize = getItemDimension();
		// After doScroll the remainder is smaller than one item, so one step is enough. With items
		// of 40, an offset of 25 exceeds 20 and the index moves by -1, while -15 snaps back.
		// setCurrentItem ignores a step past a non-cyclic end.
		if (itemSize > 0 && Math.abs(mScrollingOffset) > itemSize / 2) {
			int target = mCurrentItemIdx + (mScrollingOffset > 0 ? -1 : 1);
			mScrollingOffset = 0;
			setCurrentItem(target, false);
		}
		mScrollingOffset = 0;
		mIsScrollingPerformed = false;
		invalidate();
		// The end is reported only after the final index is set, so change listeners fire before
		// onScrollingFinished.
		notifyScrollingListenersAboutEnd();
	}
}
