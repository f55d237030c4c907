/*
 * AlertDialog with two wheels: one of 30 dates starting today and one of two half-days. The
 * confirm button reads both wheels, passes year, month, day and half-day as strings to the
 * listener, and closes. The dates are computed once in the constructor, while the wheels are set
 * up in onCreate, so the list stays fixed for the dialog's life even across midnight.
 */
package com.wellebex.referral.a1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.referral.a1.adapter.ReferralDateAdapter;
import com.wellebex.referral.a1.listener.IReferralDateListener;
import com.wellebex.ui.wheel.WheelVerticalView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Description: 就诊日期选择：今天起的日期 + 上午/下午；确认后回调年、月、日与时段
 */
public class ReferralDateDialog extends AlertDialog implements View.OnClickListener {

    /** 可选的天数（含今天） */
    private static final int DAY_COUNT = 30;

    private String dailogTitle;
    private IReferralDateListener mListener;
    private List<Calendar> days = new ArrayList<Calendar>();
    private List<String> dayTexts = new ArrayList<String>();
    private List<String> halfDays = Arrays.asList("上午", "下午");
    private WheelVerticalView dateWheel;
    private WheelVerticalView halfDayWheel;

    public ReferralDateDialog(Context context, String dailogTitle, IReferralDateListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.dailogTitle = dailogTitle;
        this.mListener = listener;
        // One Calendar is taken and each day is a clone moved forward, so all thirty share today's
        // time of day. add rolls over months and years, e.g. one day after the 31st of a 31-day
        // month is the 1st of the next month.
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < DAY_COUNT; i++) {
            Calendar day = (Calendar) today.clone();
            day.add(Calendar.DAY_OF_MONTH, i);
            days.add(day);
            // Calendar months are 0-based, hence +1. There is no zero padding, so the fifth day of
            // the third month shows as year-3-5.
            dayTexts.add(day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1_referral_dialog_date);
        ((TextView) findViewById(R.id.dialog_date_title)).setText(dailogTitle);
        dateWheel = (WheelVerticalView) findViewById(R.id.dialog_date_wheel);
        halfDayWheel = (WheelVerticalView) findViewById(R.id.dialog_half_day_wheel);
        dateWheel.setViewAdapter(new ReferralDateAdapter(getContext(), dayTexts));
        halfDayWheel.setViewAdapter(new ReferralDateAdapter(getContext(), halfDays));
        findViewById(R.id.dialog_date_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The wheel's index maps straight into days, because the wheel's adapter uses dayTexts,
        // built in the same order.
        Calendar day = days.get(dateWheel.getCurrentItem());
        // With no listener the button still closes the dialog.
        if (null != mListener) {
            // Month gets the same +1 here, so the listener receives 1 to 12.
            mListener.onDateSelectResult(String.valueOf(day.get(Calendar.YEAR)), String.valueOf(day.get(Calendar.MONTH) + 1),
                    String.valueOf(day.get(Calendar.DAY_OF_MONTH)), halfDays.get(halfDayWheel.getCurrentItem()));
        }
        dismiss();
    }
}
