package com.wellebex.doctor.a1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.netbus.a1.response.doctor.DocHospitalVoRes;

/**
 * 医院选择框
 */
public class DoctorHosSelectSpinner extends TextView {

	public interface OnHosSelectListener {
		void onHosSelectedRes(DocHospitalVoRes hosRes, int position);
	}

	public DoctorHosSelectSpinner(Context context) {
		super(context);
	}

	public DoctorHosSelectSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
