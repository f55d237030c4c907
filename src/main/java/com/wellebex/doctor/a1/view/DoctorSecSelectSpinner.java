package com.wellebex.doctor.a1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;



/**
 * 科室选择框(一级、二级科室)
 */
public class DoctorSecSelectSpinner extends TextView {

	public DoctorSecSelectSpinner(Context context) {
		super(context);
	}

	public DoctorSecSelectSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
