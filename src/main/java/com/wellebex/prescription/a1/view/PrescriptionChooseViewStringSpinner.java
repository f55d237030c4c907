package com.wellebex.prescription.a1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 开药表单中的下拉选择（单位、频率、用法）
 */
public class PrescriptionChooseViewStringSpinner extends TextView {

    public PrescriptionChooseViewStringSpinner(Context context) {
        super(context);
    }

    public PrescriptionChooseViewStringSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 选中一项的回调
     */
    public interface OnPriceSelectListener {
        void onSelectedRes(String selected);
    }
}
