package com.wellebex.doctor.a1.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.wellebex.R;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;

/**
 * 转诊科室选择框
 */
public class DoctorSectDialog extends AlertDialog {

	public interface ISectWheelListener {
		boolean onSectWheelSelectResult(ReferralSectionRes sectionRes);
	}

	public DoctorSectDialog(Context context) {
		super(context, R.style.WellebexStyleAlertDialog);
	}
}
