package com.wellebex.doctor.a1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.wellebex.doctor.a1.entity.CooperationPriceRes;

/**
 * 会诊价格选择框
 */
public class DoctorCooperationPriceSpinner extends TextView {

	public interface OnPriceSelectListener {
		void onSelectedRes(CooperationPriceRes priceRes);
	}

	public DoctorCooperationPriceSpinner(Context context) {
		super(context);
	}

	public DoctorCooperationPriceSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
