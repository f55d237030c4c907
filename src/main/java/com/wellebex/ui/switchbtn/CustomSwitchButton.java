/*
 * Builds an on/off switch from a ToggleButton and an ImageButton that come from the inflated child
 * layout, and styles them from XML attributes. The constructor only copies attributes into fields.
 * onFinishInflate then runs init, which looks up both children by id, applies backgrounds, sizes,
 * text colors and on/off text, and wires the listeners. A click anywhere on the frame flips the
 * ToggleButton, and its checked change is passed on to the optional SwitchViewDelegate. Every
 * method that touches toggleButton needs init to have run first, because the field stays null
 * until then.
 */
package com.wellebex.ui.switchbtn;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.wellebex.R;

/**
 * Frame holding a ToggleButton (toggle_background) and an ImageButton (toggle_button) that must come
 * from the inflated child layout. Checked changes are passed on to the delegate.
 */
public class CustomSwitchButton extends FrameLayout implements CompoundButton.OnCheckedChangeListener {
	private android.widget.ToggleButton toggleButton = null;
	private ImageButton imageButton = null;

	/**
	 * Drawable resource for the ToggleButton background; 0 means the attribute was not set, and
	 * init then keeps the layout's own background.
	 */
	private int swicthBackgroundResId;
	private int switchBtnResId;
	private String textOn;
	private String textOff;
	/**
	 * Both colors are read with default 0, so a color whose value is 0 cannot be told apart from
	 * "unset" and init never applies it.
	 */
	private int textOnColor;
	private int textOffColor;
	/**
	 * Pixel size for the ToggleButton; init applies width and height only when both are nonzero.
	 */
	private int switchWidth;
	private int switchHeight;
	private int btnSize;
	private boolean needAnim = true;

	private SwitchViewDelegate delegate;

	public CustomSwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (attrs != null) {
			// With attrs null every field keeps its Java default, so init skips all of its styling
			// branches.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitchButton);
			swicthBackgroundResId = typedArray.getResourceId(R.styleable.CustomSwitchButton_switchBackground, 0);
			switchBtnResId = typedArray.getResourceId(R.styleable.CustomSwitchButton_switchBtn, 0);
			textOn = typedArray.getString(R.styleable.CustomSwitchButton_switchTextOn);
			textOff = typedArray.getString(R.styleable.CustomSwitchButton_switchTextOff);
			textOnColor = typedArray.getColor(R.styleable.CustomSwitchButton_switchTextOnColor, 0);
			textOffColor = typedArray.getColor(R.styleable.CustomSwitchButton_switchTextOffColor, 0);
			switchWidth = typedArray.getDimensionPixelSize(R.styleable.CustomSwitchButton_switchWidth, 0);
			switchHeight = typedArray.getDimensionPixelSize(R.styleable.CustomSwitchButton_switchHeight, 0);
			btnSize = typedArray.getDimensionPixelSize(R.styleable.CustomSwitchButton_switchBtnSize, 0);
			typedArray.recycle();
		}

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The child views exist only after inflation, so the id lookups are done here and not in
		// the constructor.
		init();
	}

	/**
	 * 设置切换的开关。
	 */
	public void setInitToggleValue(boolean initValue) {
		// CompoundButton fires its listener only when the state actually changes, so the delegate
		// hears about this only if initValue differs from the current state.
		toggleButton.setChecked(initValue);
	}

	/**
	 * Returns the ImageButton knob, not the ToggleButton; getToggleBackground returns the
	 * ToggleButton.
	 */
	public ImageButton getToggleButton() {
		return imageButton;
	}

	public android.widget.ToggleButton getToggleBackground() {
		return toggleButton;
	}

	public boolean getToggleValue() {
		return toggleButton.isChecked();
	}

	/**
	 * A null or empty argument falls back to the literal ON/OFF label. Unlike init, this always
	 * overwrites both labels.
	 */
	public void setToggleText(String onText, String offText) {
		if ("".equals(onText) || onText == null) {
			toggleButton.setTextOn("ON");// 设置on状态的文本
		} else {
			toggleButton.setTextOn(onText);// 设置on状态的文本
		}
		if ("".equals(offText) || offText == null) {
			toggleButton.setTextOff("OFF");// 设置OFF状态的文本
		} else {
			toggleButton.setTextOff(offText);// 设置OFF状态的文本
		}

	}

	private void init() {
		// 切换背景
		if (swicthBackgroundResId != 0) {
			toggleButton = (android.widget.ToggleButton) findViewById(R.id.toggle_background);
			toggleButton.setBackgroundResource(swicthBackgroundResId);
		} else {
			toggleButton = (android.widget.ToggleButton) findViewById(R.id.toggle_background);
		}
		// 切换开关
		if (switchBtnResId != 0) {
			imageButton = (ImageButton) findViewById(R.id.toggle_button);
			imageButton.setImageResource(switchBtnResId);
		} else {
			imageButton = (ImageButton) findViewById(R.id.toggle_button);
		}
		// 设置背景图片的宽高
		if (switchWidth != 0 && switchHeight != 0) {
			// The cast needs the ToggleButton's parent in the inflated layout to be a
			// LinearLayout; any other parent type throws ClassCastException here.
			LinearLayout.LayoutParams baseParams = (LinearLayout.LayoutParams) toggleButton.getLayoutParams();
			baseParams.width = switchWidth;
			baseParams.height = switchHeight;
			toggleButton.setLayoutParams(baseParams);
		}
		// 设置开关的宽高
		if (btnSize != 0) {
			// This cast is to FrameLayout.LayoutParams, so the ImageButton must be a direct child
			// of a FrameLayout.
			LayoutParams baseParam = (LayoutParams) imageButton.getLayoutParams();
			baseParam.width = btnSize;
			baseParam.height = btnSize;
			imageButton.setLayoutParams(baseParam);
		}
		// 设置字体颜色
		if (textOnColor != 0) {
			toggleButton.setTextColor(textOnColor);
		}
		if (textOffColor != 0) {
			// With both colors set, the list maps state_checked to the on color and the empty
			// state set, which matches any other state, to the off color. With only the off color
			// set, that color applies in every state.
			toggleButton.setTextColor(textOnColor != 0
					? new ColorStateList(new int[][] { { android.R.attr.state_checked }, {} },
							new int[] { textOnColor, textOffColor })
					: ColorStateList.valueOf(textOffColor));
		}
		// 设置开关上下文本
		if (textOn != null && !"".equals(textOn)) {
			toggleButton.setTextOn(textOn);// 设置on状态的文本
		}
		if (textOff != null && !"".equals(textOff)) {
			toggleButton.setTextOff(textOff);// 设置OFF状态的文本
		}

		toggleButton.setOnCheckedChangeListener(this);
		// The whole frame is the click target. Each click inverts checked, which in turn calls
		// onCheckedChanged below.
		setOnClickListener(new View.OnClickListener() {
			// 点击整个控件时切换开关状态
			@Override
			public void onClick(View view) {
				if (toggleButton.isChecked()) {
					toggleButton.setChecked(false);
				} else {
					toggleButton.setChecked(true);
				}
			}
		});

	}


	public void setDelegate(SwitchViewDelegate delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The delegate is optional; without one, changes are dropped.
		if (delegate != null) {
			delegate.onCheckedChanged(buttonView, isChecked);
		}
	}

	private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}




	public interface SwitchViewDelegate {
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
	}
}
