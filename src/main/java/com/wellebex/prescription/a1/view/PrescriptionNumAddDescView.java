package com.wellebex.prescription.a1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 数字加减控件（-/数值/+）
 */
public class PrescriptionNumAddDescView extends LinearLayout {

    public PrescriptionNumAddDescView(Context context) {
        super(context);
    }

    public PrescriptionNumAddDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 数值变化的回调
     */
    public interface ContentChangedListener {
        void onContentTextChanged(String content);
    }
}
