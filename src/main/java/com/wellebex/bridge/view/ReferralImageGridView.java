package com.wellebex.bridge.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;

/**
 * 图片排版控件
 */
public class ReferralImageGridView extends ViewGroup{

	/**
	 * Constructors pass this in to init, and the other fields are set from it there.
	 */
	private Context context;
	private int numColumns;
	private int spacing;
	private int hSpacing;
	private int vSpacing;
	private int perItemSize;	/*每个item大小*/
	private int perItemWidthSize;
	private int perItemHeightSize;
	private ReferralImageViewAdapter adapter;
	private AdapterDataSetObserver dataSetObserver;
	private AdapterView.OnItemClickListener itemClickListener;
	private AdapterView.OnItemLongClickListener itemLongClickListener;
	private TextView hintView; 	/*未读获取到数据返回的错误信息*/

	static {
		fixHelper.fixfunc(new int[]{334, 335, 336, 337, 338, 339});
	}

	/**
	 * Code-only constructor: init receives null attrs, so no XML attributes apply.
	 */
	public ReferralImageGridView(Context context) {
		super(context);
		init(context, null);
	}
	
	/**
	 * XML-inflation constructor: every constructor goes through init, so its setup must be done
	 * there and nowhere else.
	 */
	public ReferralImageGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ReferralImageGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private native void init(Context context, AttributeSet attrs);

	@Override
	protected native void onMeasure(int widthMeasureSpec, int heightMeasureSpec);
	
	@Override
	protected native void onLayout(boolean changed, int l, int t, int r, int b);
	
	public native void setOnItemClickListener(AdapterView.OnItemClickListener listener);
	
	public native void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener);
	
	/**
	 * Inner class so it can reach the grid's state; one is made per adapter set through
	 * setAdapter.
	 */
	class AdapterDataSetObserver extends DataSetObserver {

		static {
			fixHelper.fixfunc(new int[]{3036, 3037});
		}
		
		@Override
		public native void onChanged();
		
		@Override
		public native void onInvalidated();
		
	}
	
	/**
	 * 根据不同的适配器更新或添加布局
	 */
	private native void addViewsByAdapter();
		
	/**
	 * 设置适配器
	 * @param adapter
	 */
	public void setAdapter(ReferralImageViewAdapter adapter) {
		// Unregister from the old adapter first, or its data changes would keep reaching this grid
		// after it is replaced.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (this.adapter != null) {
			// A fresh observer per adapter. When adapter is null none is registered, and the
			// previous observer stays in the field.
			dataSetObserver = new AdapterDataSetObserver();
			this.adapter.registerDataSetObserver(dataSetObserver);
		}
		// Runs even for a null adapter, so the child layout always follows the current adapter.
		addViewsByAdapter();
	}
	
}
