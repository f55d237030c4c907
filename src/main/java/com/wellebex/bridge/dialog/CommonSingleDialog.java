/*
 * Shows a titled dialog with one wheel listing the caller's SysParamEntity items, and hands the
 * chosen item to ICommonSingleWheelListener when confirm is tapped. The constructor only stores
 * its arguments. onCreate builds the views and then fills the wheel, and setCurrentItem may be
 * called before or after that. The selection lives in selectItem, which two places write:
 * setCurrentItem sets it directly, and CommonSingleDialogWheelListener replaces it on each wheel
 * change.
 */
package com.wellebex.bridge.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.adapter.CommonSingleWheelAdapter;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.ArrayWheelAdapter;
import com.wellebex.ui.wheel.listener.WheelClickedListener;

import java.util.List;

public class CommonSingleDialog extends AlertDialog implements
		View.OnClickListener {
	private Context mContext;

	private ICommonSingleWheelListener mListener;

	private WheelVerticalView dialogCommonWheel;

	private WheelClickedListener wheelClickedListener = new WheelClickedListener();

	private String dailogTitle;
	/**
	 * Package-private so the wheel listener can write it. It stays null until setCurrentItem runs
	 * or the wheel reports a change.
	 */
	SysParamEntity selectItem;
	private int index;
	List<SysParamEntity> dataList;

	/**
	 * Before onCreate the wheel view has not been looked up. Until then setCurrentItem only
	 * records the index, and onCreate applies it.
	 */
	private boolean isInited = false;

	public interface ICommonSingleWheelListener {
		public boolean onCommonWheelSelectResult(SysParamEntity selectItem);
	}

	public CommonSingleDialog(Context context, String dailogTitle,
			List<SysParamEntity> dataList, ICommonSingleWheelListener listener) {
		super(context, R.style.WellebexStyleAlertDialog);

		mContext = context;
		mListener = listener;
		this.dailogTitle = dailogTitle;
		this.dataList = dataList;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wellebex_common_wheel_single);

		TextView titleView = (TextView) findViewById(R.id.dialog_common_title);
		// Appends a fixed suffix to the caller's title.
		titleView.setText(dailogTitle + "选择");

		Button dialogConfirm = (Button) findViewById(R.id.dialog_common_confirm);

		dialogConfirm.setOnClickListener(this);

		dialogCommonWheel = (WheelVerticalView) findViewById(R.id.dialog_common_wheel);

		dialogCommonWheel.addChangingListener(new CommonSingleDialogWheelListener(this));
		dialogCommonWheel.addClickingListener(wheelClickedListener);

		isInited = true;
		updateWheelData();
	}

	@Override
	public void onClick(View view) {
		// Only the confirm button gets this listener. A false result from the callback keeps the
		// dialog open, and with no listener any click just dismisses.
		boolean isSelected = true;
		if (mListener != null) {
			if (view.getId() == R.id.dialog_common_confirm) {
				isSelected = mListener.onCommonWheelSelectResult(selectItem);
			}
		}

		if (isSelected) {
			dismiss();
		}
	}

	private void updateWheelData() {
		if (isInited) {
			// Builds a new adapter from dataList on each call, so the wheel's indices match the
			// list the wheel listener reads from.
			dialogCommonWheel.setViewAdapter(new CommonSingleWheelAdapter(
					mContext, dataList));
			dialogCommonWheel.setCurrentItem(index, true);
		}
	}

	/**
	 * currentItem must be a valid index into dataList, or get throws.
	 */
	public void setCurrentItem(int currentItem) {
		this.index = currentItem;
		this.selectItem = dataList.get(currentItem);
		updateWheelData();
	}


}
