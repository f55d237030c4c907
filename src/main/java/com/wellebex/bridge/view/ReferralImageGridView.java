/*
 * Lays out its child views in a grid of square cells, numColumns to a row, with gaps taken from a
 * dimension resource. The children come either from setPicturesUrls, which builds one ImageView
 * per url, or from an adapter whose observer rebuilds every child through addViewsByAdapter on
 * each change. When the adapter is null or empty, the hint text view is the only child, and
 * onMeasure and onLayout size and place it alone instead of the grid. Each cell gets click and
 * long-click listener objects that carry its position and call whichever item listeners are set on
 * this view when the tap comes.
 */
package com.wellebex.bridge.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.core.util.Handler_Image;

import java.util.List;

/**
 * 图片排版控件
 */
public class ReferralImageGridView extends ViewGroup{

	/**
	 * Kept so setPicturesUrls can create its ImageViews.
	 */
	private Context context;
	private int numColumns;
	private int spacing;
	/**
	 * Gap between columns; it starts equal to spacing.
	 */
	private int hSpacing;
	/**
	 * Gap between rows; it starts equal to spacing.
	 */
	private int vSpacing;
	private int perItemSize;	/*每个item大小*/
	/**
	 * Computed in each onMeasure and read again by onLayout, so layout always uses the size from
	 * the last measure.
	 */
	private int perItemWidthSize;
	/**
	 * Always set equal to the width, which keeps the cells square.
	 */
	private int perItemHeightSize;
	private ReferralImageViewAdapter adapter;
	/**
	 * Registered with the current adapter; setAdapter unregisters it before it swaps adapters.
	 */
	private AdapterDataSetObserver dataSetObserver;
	private AdapterView.OnItemClickListener itemClickListener;
	private AdapterView.OnItemLongClickListener itemLongClickListener;
	private TextView hintView; 	/*未读获取到数据返回的错误信息*/

	static {
		fixHelper.fixfunc(new int[]{334, 335, 336, 337, 338, 339});
	}

	// 以下静态方法供监听器类访问私有字段
	static AdapterView.OnItemClickListener access$000(ReferralImageGridView view) {
		return view.itemClickListener;
	}

	static AdapterView.OnItemLongClickListener access$100(ReferralImageGridView view) {
		return view.itemLongClickListener;
	}

	public ReferralImageGridView(Context context) {
		super(context);
		init(context, null);
	}
	
	public ReferralImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ReferralImageGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		// android:numColumns of the layout, else 4 a row
		numColumns = attrs == null ? 4
				: attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "numColumns", 4);
		spacing = context.getResources().getDimensionPixelSize(R.dimen.wellebex_image_grid_spacing);
		hSpacing = spacing;
		vSpacing = spacing;
		// Read only when the parent gives no width, as the cell size to use then.
		perItemSize = context.getResources().getDimensionPixelSize(R.dimen.wellebex_image_grid_item_size);
		// Created once and added as a child only in the null or empty adapter case; measure and
		// layout test whether its parent is this view to know they are in that case.
		hintView = new TextView(context);
		hintView.setText(R.string.wellebex_image_grid_empty);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int paddingH = getPaddingLeft() + getPaddingRight();
		int paddingV = getPaddingTop() + getPaddingBottom();
		// addViewsByAdapter removes all views before it adds the hint, so the hint is the only
		// child here and the grid math is skipped.
		if (hintView.getParent() == this) {
			measureChild(hintView, widthMeasureSpec, heightMeasureSpec);
			setMeasuredDimension(resolveSize(hintView.getMeasuredWidth() + paddingH, widthMeasureSpec),
					resolveSize(hintView.getMeasuredHeight() + paddingV, heightMeasureSpec));
			return;
		}
		int count = getChildCount();
		// square cells sharing the width among the columns; with no width given, cells keep their
		// default size
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			perItemWidthSize = perItemSize;
			// Example: 3 children, 4 columns, size 100, spacing 10 give min(3,4)=3 and 3*110-10 =
			// 320, plus padding; with no children max keeps the content width at 0.
			width = paddingH + Math.max(0, Math.min(count, numColumns) * (perItemSize + hSpacing) - hSpacing);
		} else {
			// Example: width 480, no padding, spacing 10, 4 columns give (480-30)/4 = 112; the
			// integer division drops any remainder, which stays unused at the right edge.
			perItemWidthSize = (width - paddingH - hSpacing * (numColumns - 1)) / numColumns;
		}
		perItemHeightSize = perItemWidthSize;
		// An EXACTLY spec forces every child to the cell size, whatever its own layout params ask
		// for.
		int itemSpec = MeasureSpec.makeMeasureSpec(perItemWidthSize, MeasureSpec.EXACTLY);
		for (int i = 0; i < count; i++) {
			getChildAt(i).measure(itemSpec, itemSpec);
		}
		// Ceiling division: 5 children in 4 columns give 2 rows.
		int rows = (count + numColumns - 1) / numColumns;
		// Example: 2 rows of 112 with spacing 10 give 234 plus padding; with no children the
		// height is just the padding.
		int height = paddingV + rows * perItemHeightSize + Math.max(0, rows - 1) * vSpacing;
		// The width goes through as computed (the spec size, or the content width when
		// unspecified); only the height is resolved against its spec.
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (hintView.getParent() == this) {
			hintView.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + hintView.getMeasuredWidth(),
					getPaddingTop() + hintView.getMeasuredHeight());
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			// Child i goes to column i % numColumns and row i / numColumns; with 4 columns, i = 5
			// lands in column 1, row 1.
			int left = getPaddingLeft() + (i % numColumns) * (perItemWidthSize + hSpacing);
			int top = getPaddingTop() + (i / numColumns) * (perItemHeightSize + vSpacing);
			getChildAt(i).layout(left, top, left + perItemWidthSize, top + perItemHeightSize);
		}
	}
	
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
	}
	
	public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
		this.itemLongClickListener = listener;
	}

	public void setNumColumns(int numColumns) {
		// Must be positive, since onMeasure and onLayout divide by it; requestLayout re-measures
		// the cells for the new count.
		this.numColumns = numColumns;
		requestLayout();
	}

	/**
	 * Shows the pictures at these urls, to be looked at only: no add cell and no delete buttons.
	 * Taps reach the item click listener with the url's position.
	 */
	public void setPicturesUrls(List<String> urls) {
		// Drops every child, the hint or adapter views included; an adapter that stays registered
		// will rebuild its own views on its next change.
		removeAllViews();
		for (int i = 0; i < urls.size(); i++) {
			ImageView image = new ImageView(context);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Loads the url into the view, using image options built from the default picture
			// drawable.
			Handler_Image.bindImage(image, urls.get(i), Handler_Image.getImageOptions(R.drawable.wellebex_image_default_pic));
			// The listener keeps the index i, so a tap reports the position of that url in the
			// list.
			image.setOnClickListener(new ReferralImageGridViewOnClickListener(this, i));
			image.setOnLongClickListener(new ReferralImageGridViewOnLongClickListener(this, i));
			addView(image);
		}
	}
	
	/**
	 * Both callbacks rebuild every child from the adapter, so any change or invalidation gives a
	 * full rebuild rather than an update in place.
	 */
	class AdapterDataSetObserver extends DataSetObserver {

		static {
			fixHelper.fixfunc(new int[]{3036, 3037});
		}
		
		@Override
		public void onChanged() {
			addViewsByAdapter();
		}
		
		@Override
		public void onInvalidated() {
			addViewsByAdapter();
		}
		
	}
	
	/**
	 * 根据不同的适配器更新或添加布局
	 */
	private void addViewsByAdapter() {
		removeAllViews();
		// no adapter or nothing in it: the hint stands alone
		if (adapter == null || adapter.getCount() == 0) {
			addView(hintView);
			return;
		}
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as convertView makes the adapter build a new view for each cell;
			// nothing is recycled.
			View child = adapter.getView(i, null, this);
			child.setOnClickListener(new ReferralImageGridViewOnClickListener(this, i));
			child.setOnLongClickListener(new ReferralImageGridViewOnLongClickListener(this, i));
			addView(child);
		}
	}
		
	/**
	 * 设置适配器
	 * @param adapter
	 */
	public void setAdapter(ReferralImageViewAdapter adapter) {
		// Unregistering first stops the old adapter from rebuilding this view later.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (this.adapter != null) {
			dataSetObserver = new AdapterDataSetObserver();
			this.adapter.registerDataSetObserver(dataSetObserver);
		}
		// Builds the children at once, which shows the hint when the adapter is null.
		addViewsByAdapter();
	}
	
}
