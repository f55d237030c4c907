/*
 * Lets the user pick a year, month and day between two timestamps on three linked wheels, and
 * reports the picked text through IDateFillterListener. Each wheel has its own listener that
 * records its item text in selectedYear, selectedMonth or selectedDay. A year change rebuilds the
 * month and day wheels, and a month change rebuilds the day wheel. Only onCreate fills the year
 * wheel. The other wheels are filled only from those listeners, so their lists depend on wheel
 * change events. Month and day lists run in descending order, so a wheel index is converted back
 * to a month number by subtracting it from the list's top value.
 */
package com.wellebex.bridge.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.util.Handler_Time;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.adapters.ArrayWheelAdapter;
import com.wellebex.ui.wheel.listener.WheelClickedListener;

import java.util.ArrayList;

public class DateDialog extends AlertDialog implements View.OnClickListener {
	private Context mContext;

	private IDateFillterListener mListener;

	private String yearSuffix = "";

	private String monthSuffix = "";

	private String daySuffix = "";

	private WheelVerticalView dialogYearWheel;

	private WheelVerticalView dialogMonthWheel;

	private WheelVerticalView dialogDayWheel;

	private WheelClickedListener wheelClickedListener = new WheelClickedListener();

	private String mdailogTitle;

	/**
	 * Package-private so the wheel listeners can write these. They hold item text as shown, for
	 * example a zero-padded "05" for a month, and stay null until their wheel reports a change.
	 */
	String selectedYear;

	String selectedMonth;

	String selectedDay;

	private boolean isInited = false;

	private int startYear;

	private int startMonth;

	private int startDay;

	private int endYear;

	private int endMonth;

	private int endDay;

	public interface IDateFillterListener {
		public boolean onDateSelectResult(String selectYear,
				String selectedMonth, String selectedDay);
	}

	/**
	 * Both timestamps are split into year, month and day via Handler_Time. updateMonths and
	 * updateDays treat month as 1 to 12 and day as starting at 1.
	 */
	public DateDialog(Context context, String dailogTitle, long startTime,
			long endTime, IDateFillterListener listener) {
		super(context, R.style.WellebexStyleAlertDialog);

		mContext = context;
		mListener = listener;
		mdailogTitle = dailogTitle;

		Handler_Time startDate = Handler_Time.getInstance(startTime);
		Handler_Time endDate = Handler_Time.getInstance(endTime);

		startYear = startDate.getYear();
		startMonth = startDate.getMonth();
		startDay = startDate.getDay();

		endYear = endDate.getYear();
		endMonth = endDate.getMonth();
		endDay = endDate.getDay();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wellebex_date_dialog);

		TextView titleView = (TextView) findViewById(R.id.dialog_date_title);
		titleView.setText(mdailogTitle);

		Button dialogCancle = (Button) findViewById(R.id.dialog_date_cancle);

		dialogCancle.setOnClickListener(this);

		Button dialogConfirm = (Button) findViewById(R.id.dialog_date_confirm);

		dialogConfirm.setOnClickListener(this);

		dialogYearWheel = (WheelVerticalView) findViewById(R.id.dialog_year_wheel);

		dialogYearWheel.addChangingListener(new DateDialogWheelListenerOne(this));
		dialogYearWheel.addClickingListener(wheelClickedListener);

		dialogMonthWheel = (WheelVerticalView) findViewById(R.id.dialog_month_wheel);

		dialogMonthWheel.addChangingListener(new DateDialogWheelListenerTwo(this));
		dialogMonthWheel.addClickingListener(wheelClickedListener);

		dialogDayWheel = (WheelVerticalView) findViewById(R.id.dialog_day_wheel);

		dialogDayWheel.addChangingListener(new DateDialogWheelListenerThree(this));
		dialogDayWheel.addClickingListener(wheelClickedListener);

		isInited = true;
		updateYears();
	}

	/**
	 * Only confirm passes the current selection to the listener, and returning false keeps the
	 * dialog open. Cancel, or any click without a listener, just dismisses.
	 */
	@Override
	public void onClick(View view) {
		StringBuilder selectIdentify = new StringBuilder();
		selectIdentify
				.append(R.id.dialog_date_confirm);
		boolean isSelected = true;
		if (mListener != null) {
			if (selectIdentify.toString().contains(
					String.valueOf(view.getId()))) {
				isSelected = mListener.onDateSelectResult(selectedYear,
						selectedMonth, selectedDay);
			}
		}

		if (isSelected) {
			dismiss();
		} else {
			return;
		}
	}

	/**
	 * Only replaces the stored bounds. The year list is built only in onCreate, so call this
	 * before the dialog is first shown, or the year wheel keeps the old range.
	 */
	public void setDate(long start, long end) {
		Handler_Time startDate = Handler_Time.getInstance(start);
		Handler_Time endDate = Handler_Time.getInstance(end);

		startYear = startDate.getYear();
		startMonth = startDate.getMonth();
		startDay = startDate.getDay();

		endYear = endDate.getYear();
		endMonth = endDate.getMonth();
		endDay = endDate.getDay();
	}

	private void updateYears() {
		if (isInited) {
			ArrayList<String> years = new ArrayList<String>();
			for (int i = startYear; i <= endYear; i++) {
				years.add(i + yearSuffix);
			}
			dialogYearWheel.setViewAdapter(new ArrayWheelAdapter<String>(
					mContext, years));
			// Starts on the last entry, the end year.
			dialogYearWheel.setCurrentItem(years.size() - 1, true);

		}
	}

	/**
	 * Builds the month list for the year now on the wheel, using index 0 for the start year and
	 * index endYear - startYear for the end year.
	 */
	void updateMonths() {
		if (isInited) {

			int startIndex = 0;
			int endIndex = 11;
			// Example: start month 3 and end month 8, two years apart. Year index 0 lists 12 down
			// to 03, index 2 lists 08 down to 01, and index 1 lists all twelve.
			if (startYear == endYear) {
				startIndex = startMonth - 1;
				endIndex = endMonth - 1;
			} else if (dialogYearWheel.getCurrentItem() == 0) {
				startIndex = startMonth - 1;
			} else if (dialogYearWheel.getCurrentItem() == endYear - startYear) {
				endIndex = endMonth - 1;
			}

			ArrayList<String> months = new ArrayList<String>();
			// Fills from the highest month down, so the last entry is the earliest month, and
			// setCurrentItem below selects it.
			for (int i = endIndex; i >= startIndex; i--) {
				months.add(String.format("%02d", i + 1) + monthSuffix);
			}
			dialogMonthWheel.setViewAdapter(new ArrayWheelAdapter<String>(
					mContext, months));
			dialogMonthWheel.setCurrentItem(months.size() - 1, true);

		}
	}

	/**
	 * Rebuilds the day wheel for the selected year and month, clipping the first and last days at
	 * the range's start and end dates.
	 */
	void updateDays() {
		if (isInited) {
			int endMonthLength = 31;
			// Converts the month wheel index back to a month number. The list's top value is
			// endMonth in the end year and 12 otherwise. Example: endMonth 5 in the end year,
			// index 2 gives month 3.
			int currentMonth = (dialogYearWheel.getCurrentItem() + startYear == endYear ? endMonth
					: 12) - dialogMonthWheel.getCurrentItem();
			if (endYear == (dialogYearWheel.getCurrentItem() + startYear)
					&& currentMonth == endMonth) {
				endMonthLength = endDay;
			} else {
				// For any month other than the end month, the last day comes from Handler_Time for
				// the first day of that year and month.
				endMonthLength = Handler_Time.getInstance(
						(dialogYearWheel.getCurrentItem() + startYear) + "",
						currentMonth + "", 1).getEndDay();
			}

			int startIndex = 1;
			int endIndex = endMonthLength;
			// When the whole range sits in one month, the month wheel has a single entry, so both
			// bounds come from the start and end days whatever is selected.
			if (startYear == endYear && startMonth == endMonth) {
				startIndex = startDay;
				endIndex = endDay;
			} else if (startMonth == currentMonth
					&& dialogYearWheel.getCurrentItem() == 0) {
				startIndex = startDay;
			} else if (endMonth == currentMonth
					&& dialogYearWheel.getCurrentItem() + startYear == endYear) {
				endIndex = endDay;
			}

			ArrayList<String> days = new ArrayList<String>();
			// Example: endIndex 30 and startIndex 1 yield "30" down to "01". The following
			// setCurrentItem(29) selects "01".
			for (int i = endIndex; i >= startIndex; i--) {
				days.add(String.format("%02d", i) + daySuffix);
			}
			dialogDayWheel.setViewAdapter(new ArrayWheelAdapter<String>(
					mContext, days));
			dialogDayWheel.setCurrentItem(days.size() - 1, true);
		}
	}

}
