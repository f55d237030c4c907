/*
 * Popup window that wraps a content view in an inflated shell holding a frame and an arrow view,
 * places the arrow, then shows the shell relative to an anchor. setBubbleView or setCustomView
 * must run before show, since both show methods return quietly while the shell is null. The
 * no-argument show uses the view set by setClickedView and centres the bubble over it.
 */
package com.wellebex.ui.bubbleview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.R;

/**
 * 气泡弹窗：内容外面套一个带小箭头的气泡，显示在被点击的控件上方（或下方）。
 */
public class BubblePopupWindow extends PopupWindow {

	private final Context context;
	/** 放进气泡里的内容 */
	private View bubbleView;
	/** 气泡外壳（内容 + 箭头） */
	private View bubbleLayout;
	private TextView clickedView;

	public BubblePopupWindow(Context context) {
		super(context);
		this.context = context;
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A transparent background is set together with outside-touchable, so taps outside the
		// popup can dismiss it.
		setBackgroundDrawable(new ColorDrawable(0));
		setOutsideTouchable(true);
	}

	/**
	 * 设置气泡内容。arrowPosition 为箭头在气泡中的横向位置（像素），小于 0 时居中；layoutRes 为气泡外壳布局。
	 */
	public void setBubbleView(View view, int arrowPosition, int layoutRes) {
		bubbleView = view;
		bubbleLayout = LayoutInflater.from(context).inflate(layoutRes, null);
		FrameLayout content = (FrameLayout) bubbleLayout.findViewById(R.id.bubble_content);
		// A view can have only one parent, so it is detached from any earlier parent before being
		// added to the new shell.
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		content.addView(view);
		View arrow = bubbleLayout.findViewById(R.id.bubble_arrow);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) arrow.getLayoutParams();
		if (arrowPosition < 0) {
			lp.gravity = Gravity.CENTER_HORIZONTAL;
		} else {
			lp.gravity = Gravity.LEFT;
			// The margin centres the arrow on arrowPosition: a 20 px wide arrow at position 50
			// gets a left margin of 40, and the margin never goes below 0.
			lp.leftMargin = Math.max(0, arrowPosition - lp.width / 2);
		}
		arrow.setLayoutParams(lp);
		setContentView(bubbleLayout);
	}

	/**
	 * 以默认外壳（箭头居中）包裹内容
	 */
	public void setCustomView(View view) {
		setBubbleView(view, -1, R.layout.wellebex_bubble_popup_view);
	}

	public View getBubbleView() {
		return bubbleView;
	}

	public void setClickedView(TextView clickedView) {
		this.clickedView = clickedView;
	}

	public TextView getClickedView() {
		return clickedView;
	}

	/**
	 * 在 parent 的上方（Gravity.TOP）或下方显示，offset 为横向偏移
	 */
	public void show(View parent, int gravity, int offset) {
		if (bubbleLayout == null || parent == null) {
			return;
		}
		bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// showAsDropDown places the popup below the anchor, so "above" shifts up by the anchor
		// height plus the bubble height; a 40 px anchor and a 60 px bubble give -100.
		int yOff = gravity == Gravity.TOP ? -(parent.getHeight() + bubbleLayout.getMeasuredHeight()) : 0;
		showAsDropDown(parent, offset, yOff);
	}

	/**
	 * 在被点击的控件上方居中显示
	 */
	public void show() {
		if (clickedView == null || bubbleLayout == null) {
			return;
		}
		bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// Half the width difference centres the bubble: a 100 px view and a 60 px bubble give an
		// offset of 20.
		show(clickedView, Gravity.TOP, (clickedView.getWidth() - bubbleLayout.getMeasuredWidth()) / 2);
	}

	public void hideBubble() {
		if (isShowing()) {
			dismiss();
		}
	}
}
