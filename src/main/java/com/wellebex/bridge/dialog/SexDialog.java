/*
 * Lets the user pick one of two fixed options on a single wheel and reports it through
 * ISexFillterListener. The constructor's selectedSex chooses the starting wheel position.
 * SexDialogWheelListener overwrites selectedSex on each wheel change, and onClick hands the
 * current value to the callback.
 */
package com.wellebex.bridge.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.ArrayWheelAdapter;
import com.wellebex.ui.wheel.listener.WheelClickedListener;

import java.util.ArrayList;

public class SexDialog extends AlertDialog implements View.OnClickListener {
	private Context mContext;

	private ISexFillterListener mListener;

	private WheelVerticalView dialogSexWheel;

	private WheelClickedListener wheelClickedListener = new WheelClickedListener();

	private String dailogTitle;

	String selectedSex;

	private boolean isInited = false;

	public interface ISexFillterListener {
		public boolean onSexSelectResult(String selectedSex);
	}

	public SexDialog(Context context, String dailogTitle, String selectedSex,
			ISexFillterListener listener) {
		super(context, R.style.WellebexStyleAlertDialog);

		mContext = context;
		mListener = listener;
		this.dailogTitle = dailogTitle;

		// Also the value reported if the wheel never reports a change.
		this.selectedSex = selectedSex;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wellebex_sex_dialog);

		TextView titleView = (TextView) findViewById(R.id.dialog_sex_title);
		titleView.setText(dailogTitle);

		Button dialogCancle = (Button) findViewById(R.id.dialog_sex_cancle);

		dialogCancle.setOnClickListener(this);

		Button dialogConfirm = (Button) findViewById(R.id.dialog_sex_confirm);

		dialogConfirm.setOnClickListener(this);

		dialogSexWheel = (WheelVerticalView) findViewById(R.id.dialog_sex_wheel);

		dialogSexWheel.addChangingListener(new SexDialogWheelListener(this));
		dialogSexWheel.addClickingListener(wheelClickedListener);

		isInited = true;
		updateSexs();
	}

	@Override
	public void onClick(View view) {
		StringBuilder selectIdentify = new StringBuilder();
		// Both the cancel and confirm ids go into the match string, so either button passes
		// selectedSex to the listener. A false return keeps the dialog open.
		selectIdentify.append(R.id.dialog_sex_cancle);
		selectIdentify
				.append(R.id.dialog_sex_confirm);
		boolean isSelected = true;
		if (mListener != null) {
			if (selectIdentify.toString().contains(
					String.valueOf(view.getId()))) {
				isSelected = mListener.onSexSelectResult(selectedSex);
			}
		}

		if (isSelected) {
			dismiss();
		} else {
			return;
		}
	}

	private void updateSexs() {
		if (isInited) {
			ArrayList<String> sexs = new ArrayList<String>();
			sexs.add("男");
			sexs.add("女");
			dialogSexWheel.setViewAdapter(new ArrayWheelAdapter<String>(
					mContext, sexs));
			// Only an exact match with the first option selects index 0. null or any other value
			// selects index 1.
			if ("男".equals(selectedSex)) {
				dialogSexWheel.setCurrentItem(0, true);
			} else {
				dialogSexWheel.setCurrentItem(1, true);
			}
		}
	}
}
