/*
 * Horizontal row of three TextViews built in code (minus, number, plus), each at least 36dp wide.
 * The minus and plus cells call setContent with num minus or plus one. setContent clamps to
 * minNum, redraws the number, and calls the listener only when the value really changed. The count
 * starts at 1.
 */
package com.wellebex.prescription.a1.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字加减控件（-/数值/+）
 */
public class PrescriptionNumAddDescView extends LinearLayout {

    private TextView descView;
    private TextView numView;
    private TextView addView;
    private int num = 1;
    /**
     * Lower bound for num. No method here changes it, so the count never drops below 1.
     */
    private int minNum = 1;
    private ContentChangedListener listener;

    public PrescriptionNumAddDescView(Context context) {
        super(context);
        init(context);
    }

    public PrescriptionNumAddDescView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        // The order of these calls sets the on-screen order, because cell adds each view to this
        // layout as it is made.
        descView = cell(context, "-");
        numView = cell(context, String.valueOf(num));
        addView = cell(context, "+");
        descView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setContent(num - 1);
            }
        });
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setContent(num + 1);
            }
        });
    }

    private TextView cell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 36 is in dp; multiplying by density converts it, e.g. 36 × 2.0 = 72 px on a 2x screen,
        // and the cast drops any fraction.
        view.setMinWidth((int) (36 * context.getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    /** Sets the number (not below the minimum) and reports a change. */
    public void setContent(int value) {
        // Example: at num 1, minus calls setContent(0); max(1, 0) gives 1, changed is false, so
        // the text is rewritten but the listener is not called.
        int next = Math.max(minNum, value);
        boolean changed = next != num;
        num = next;
        numView.setText(String.valueOf(num));
        if (changed && listener != null) {
            // The listener gets the new value as text, not as an int.
            listener.onContentTextChanged(String.valueOf(num));
        }
    }

    public int getContent() {
        return num;
    }

    public void setContentChangedListener(ContentChangedListener listener) {
        this.listener = listener;
    }

    /**
     * These getters hand out the minus and plus cells for styling. Setting a new click listener on
     * them would bypass setContent.
     */
    public TextView getDescView() {
        return descView;
    }

    public TextView getAddView() {
        return addView;
    }

    /**
     * 数值变化的回调
     */
    public interface ContentChangedListener {
        void onContentTextChanged(String content);
    }
}
