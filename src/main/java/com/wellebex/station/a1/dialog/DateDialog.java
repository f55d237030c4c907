/*
 * Shows a three-wheel year/month/day picker limited to a date range given at construction or by
 * setDate, and reports the chosen date to an IDateFillterListener as strings. onCreate builds the
 * wheels. Turning the year wheel runs updateYears, which clamps month and day at the end date and
 * then cascades to updateMonths and updateDays. Those two swap in shorter adapters when the end
 * year and end month are reached. The change listeners keep selectedYear, selectedMonth and
 * selectedDay in step, and the confirm button passes these to the listener.
 */
package com.wellebex.station.a1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.core.util.Handler_Time;
import com.wellebex.station.a1.listener.IDateFillterListener;
import com.wellebex.ui.wheel.AbstractWheel;
import com.wellebex.ui.wheel.OnWheelChangedListener;
import com.wellebex.ui.wheel.WheelVerticalView;
import com.wellebex.ui.wheel.listener.WheelClickedListener;

public class DateDialog extends AlertDialog implements android.view.View.OnClickListener {
	private Context mContext;
	private int startYear;
	private int startMonth;
	private int startDay;
	private int endYear;
	private int endMonth;
	private int endDay;
	
	/**
	 * Receives the confirmed date; its boolean result decides whether the dialog closes.
	 */
	private IDateFillterListener mListener;
	private String mdailogTitle;
	private WheelVerticalView graDialogWVOne;
	private WheelVerticalView graDialogWVTwo;
	private WheelVerticalView graDialogWVThree;
	private String yearSuffix = "";
	private String monthSuffix = "";
	private String daySuffix = "";
	/**
	 * Values handed to the listener on confirm, without zero padding: month index 2 gives "3", not
	 * "03".
	 */
	private String selectedYear;
	private String selectedMonth;
	private String selectedDay;
	private WheelClickedListener wheelClickedListener = new WheelClickedListener();
	/**
	 * False until onCreate has placed the wheels. While it is false, updateYears skips the
	 * end-date clamping, and updateMonths and updateDays always install the full 1–12 and 1–31
	 * ranges.
	 */
	private boolean isInited = false;

	/**
	 * Only records the range bounds; the wheels are built later in onCreate from these fields.
	 */
	public DateDialog(Context context,String dailogTitle,long rangeStartDate,long rangeEndDate,IDateFillterListener listener) {
		super(context, R.style.WellebexStyleAlertDialog);
		mContext = context;
		mListener = listener;
		mdailogTitle = dailogTitle;
		Handler_Time mRangeStartDate = Handler_Time.getInstance(rangeStartDate);
		Handler_Time mRangeEndDate = Handler_Time.getInstance(rangeEndDate);
		//设置初始位置
		startYear = mRangeStartDate.getYear();
		startMonth = mRangeStartDate.getMonth();
		startDay = mRangeStartDate.getDay();
		//设置末位置
		endYear = mRangeEndDate.getYear();
		endMonth = mRangeEndDate.getMonth();
		endDay = mRangeEndDate.getDay();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_date_filter);
		this.findViewById(R.id.dailog_filter_cancle_btn).setOnClickListener(this);
		this.findViewById(R.id.dailog_filter_reset_btn).setOnClickListener(this);
		this.findViewById(R.id.dailog_filter_confirm_btn).setOnClickListener(this);
		TextView dialogTitle = (TextView)findViewById(R.id.dialog_date_filter_title_tv);
        dialogTitle.setText(mdailogTitle);
		
		graDialogWVOne = (WheelVerticalView)findViewById(R.id.graDialogWheelOne);
		graDialogWVOne.setVisibleItems(5);// 设置显示行数
		final DateWheelViewAdapter yearAdapter = new DateWheelViewAdapter(mContext, startYear, endYear);
		graDialogWVOne.setViewAdapter(yearAdapter);
		graDialogWVOne.setCyclic(false);// 不可循环
		graDialogWVOne.setCurrentItem(0);
		selectedYear = startYear + "";
		graDialogWVOne.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				// Index 0 is startYear, so the string matches what the wheel shows.
				selectedYear = newValue + startYear + "";
				updateYears();
			}
		});
		
		graDialogWVTwo = (WheelVerticalView)findViewById(R.id.graDialogWheelTwo);
		graDialogWVTwo.setVisibleItems(5);// 设置显示行数
		graDialogWVTwo.setViewAdapter(new DateWheelViewAdapter(mContext, 1, 12));
		graDialogWVTwo.setCurrentItem(0);
		// startMonth is treated as 1-based: the wheel is later moved to index startMonth-1, whose
		// label is startMonth.
		selectedMonth = startMonth + "";
		graDialogWVTwo.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				// Index 0 of the 1–12 adapter is January, so index 4 yields "5". Only the day
				// range depends on the month, so updateDays is called directly.
				selectedMonth = newValue + 1 + "";
				updateDays();
			}
		});
		graDialogWVThree = (WheelVerticalView)findViewById(R.id.graDialogWheelThree);
		graDialogWVThree.setVisibleItems(5);// 设置显示行数
		graDialogWVThree.setViewAdapter(new DateWheelViewAdapter(mContext, 1, 31));
		graDialogWVThree.setCurrentItem(0);
		selectedDay = startDay + "";
		graDialogWVThree.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				// No cascade, because the day does not affect any other wheel's range.
				selectedDay = newValue + 1 + "";
			}
		});
		graDialogWVOne.addClickingListener(wheelClickedListener);
		graDialogWVTwo.addClickingListener(wheelClickedListener);
		graDialogWVThree.addClickingListener(wheelClickedListener);
		// Positions are applied after all listeners are attached. For example, startMonth 3 and
		// startDay 15 give indices 2 and 14.
		graDialogWVOne.setCurrentItem(0);
		graDialogWVTwo.setCurrentItem(startMonth-1);
		graDialogWVThree.setCurrentItem(startDay-1);
		
		// Set only now, so the setup above ran without the end-date clamping.
		isInited = true;
		//onWheelClicked
		wheelClickedListener.onWheelItemClicked(graDialogWVOne);
        wheelClickedListener.onWheelItemClicked(graDialogWVTwo);
        wheelClickedListener.onWheelItemClicked(graDialogWVThree);
	}
	
    /*Updates year wheel. Limits month and day when the end year is selected*/
    private void updateYears() {
        // Example: with startYear 2015 and endYear 2017, index 2 gives 2017, the end year, so
        // month and day are checked against endMonth and endDay.
        int year = graDialogWVOne.getCurrentItem() + startYear;
        if (isInited && year == endYear) {
        	int month = graDialogWVTwo.getCurrentItem() + 1;
        	if (isInited  && month >= endMonth) {
        		if (isInited  && month > endMonth) {
        			// Clamping happens before updateMonths shrinks the month adapter, so the kept
        			// index already fits 1..endMonth. For example, endMonth 5 with month 9
        			// selected moves to index 4.
        			graDialogWVTwo.setCurrentItem(endMonth-1, false);
        		}
        		
        		if (isInited  && month == endMonth) {
        			int day = graDialogWVThree.getCurrentItem() + 1;
        			if (isInited  && day > endDay) {
        				// The day is limited only when the month equals endMonth; for example,
        				// endDay 20 with day 28 selected moves to index 19.
        				graDialogWVThree.setCurrentItem(endDay-1, false);
        			}
        		}
        	}
        }
        // Always runs, so leaving the end year restores the full 1–12 month range.
        updateMonths();
    }

    
    /*Updates month wheel. Sets max month number depending on year*/
    private void updateMonths() {
        int year = graDialogWVOne.getCurrentItem() + startYear;
        if (isInited && year == endYear) {
        	// The old index is kept across the adapter swap; in the end year the month range
        	// becomes 1..endMonth.
        	int oldCurrent = graDialogWVTwo.getCurrentItem();
        	graDialogWVTwo.setViewAdapter(new DateWheelViewAdapter(mContext, 1, endMonth));;
        	graDialogWVTwo.setCurrentItem(oldCurrent, isInited);
        } else {
        	int oldCurrent = graDialogWVTwo.getCurrentItem();
            graDialogWVTwo.setViewAdapter(new DateWheelViewAdapter(mContext, 1, 12));
            graDialogWVTwo.setCurrentItem(oldCurrent, isInited);
        }
        // A new month range can change which day range applies, so the days are rebuilt every
        // time.
        updateDays();
    }
    /*Updates day wheel. Sets max day number depending on year and month*/
    private void updateDays() {
    	int year = graDialogWVOne.getCurrentItem() + startYear;
    	int month = graDialogWVTwo.getCurrentItem() + 1;
    	// Days are limited to 1..endDay only when both year and month sit at the end date; in
    	// every other case the wheel offers 1–31.
    	if (isInited && year == endYear && month == endMonth) {
    		int oldCurrent = graDialogWVThree.getCurrentItem();
        	graDialogWVThree.setViewAdapter(new DateWheelViewAdapter(mContext, 1, endDay));;
        	graDialogWVThree.setCurrentItem(oldCurrent, isInited);
        } else {
			int oldCurrent = graDialogWVThree.getCurrentItem();
			graDialogWVThree.setViewAdapter(new DateWheelViewAdapter(mContext, 1, 31));
			graDialogWVThree.setCurrentItem(oldCurrent, isInited);
        }
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.dailog_filter_cancle_btn:
			this.dismiss();
			break;
		// Index 0 on every wheel means startYear, January and day 1, not the start month and start
		// day.
		case R.id.dailog_filter_reset_btn:
			graDialogWVOne.setCurrentItem(0);
			graDialogWVTwo.setCurrentItem(0);
			graDialogWVThree.setCurrentItem(0);
			break;
		case R.id.dailog_filter_confirm_btn:
			// The dialog stays open when the listener returns false.
			boolean isClosed = mListener.onDateSelectResult(this.selectedYear, this.selectedMonth, this.selectedDay);
			if (isClosed) {
				this.dismiss();
			}
			
			break;
		default:
			break;
		}
	}
	
	/**
	 * Changes the range after construction. If onCreate has not run yet, the wheels are null and
	 * only the fields change, so onCreate later builds the wheels from the new range.
	 */
	public void setDate(long startDate,long endDate){
		Handler_Time mRangeStartDate = Handler_Time.getInstance(startDate);
		Handler_Time mRangeEndDate = Handler_Time.getInstance(endDate);
		//设置初始位置
		startYear = mRangeStartDate.getYear();
		startMonth = mRangeStartDate.getMonth();
		startDay = mRangeStartDate.getDay();
		//设置末位置
		endYear = mRangeEndDate.getYear();
		endMonth = mRangeEndDate.getMonth();
		endDay = mRangeEndDate.getDay();
		if(graDialogWVOne!=null){
			graDialogWVOne.setViewAdapter(new DateWheelViewAdapter(mContext, startYear, endYear));
			graDialogWVOne.setCurrentItem(0, true);
			selectedYear = startYear + "";
			// isInited is already true whenever the wheels exist, so the updateMonths call below
			// narrows the month and day ranges if the year wheel sits at endYear.
			graDialogWVTwo.setCurrentItem(startMonth-1, true);
			graDialogWVThree.setCurrentItem(startDay-1, true);
			updateMonths();
		}
	}
}
