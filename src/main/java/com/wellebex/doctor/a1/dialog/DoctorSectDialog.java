/*
 * Lets the doctor pick a referral section on a vertical wheel. The caller sets the section list
 * and an ISectWheelListener before the dialog is first shown, since onCreate reads the list once
 * to build the wheel adapter. The yes button passes the wheel's current section to the listener,
 * whose return value decides whether the dialog closes.
 */
package com.wellebex.doctor.a1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.wellebex.R;
import com.wellebex.doctor.a1.adapter.DoctorSectWheelAdapter;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;
import com.wellebex.ui.wheel.WheelVerticalView;

import java.util.List;

/**
 * 转诊科室选择框
 */
public class DoctorSectDialog extends AlertDialog {

	public interface ISectWheelListener {
		/**
		 * Returning true closes the dialog; false keeps it open so another section can be picked.
		 */
		boolean onSectWheelSelectResult(ReferralSectionRes sectionRes);
	}

	private List<ReferralSectionRes> sectList;
	private ISectWheelListener listener;
	private WheelVerticalView wheelView;
	private DoctorSectWheelAdapter adapter;

	public DoctorSectDialog(Context context) {
		super(context, R.style.WellebexStyleAlertDialog);
	}

	public void setSectList(List<ReferralSectionRes> sectList) {
		this.sectList = sectList;
	}

	public void setSectWheelListener(ISectWheelListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_prescription_wheel);
		wheelView = (WheelVerticalView) findViewById(R.id.wheelView);
		// A list set after the first show does not reach this adapter.
		adapter = new DoctorSectWheelAdapter(getContext(), sectList);
		wheelView.setViewAdapter(adapter);
		findViewById(R.id.dialogCancelTv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		findViewById(R.id.dialogYesTv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog closes with no listener or with an empty wheel; only when both exist
				// does the listener get the section and decide by its result.
				if (listener == null || adapter.getItemsCount() == 0
						|| listener.onSectWheelSelectResult(adapter.getItemEntity(wheelView.getCurrentItem()))) {
					dismiss();
				}
			}
		});
	}
}
