/*
 * Tests the wheel dialogs by moving their wheels and clicking their buttons. The date dialog gets
 * a fixed range from 2022-06-10 to 2024-02-20, and its listener writes each pick as year-month-day
 * text into results. The tests check how many items each wheel holds for the chosen year and
 * month, and that months and days run newest first. A referral screen's age field shows that
 * cancel leaves the shown age alone. The sex dialog is driven by a touch one row below the middle,
 * and the single-choice dialog stays open while its listener returns false.
 */
package com.wellebex.bridge.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.referral.a1.activity.ReferralPatInfoActivity;
import com.wellebex.ui.wheel.WheelVerticalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The wheel dialogs hand back what was picked on their wheels.
 */
@RunWith(RobolectricTestRunner.class)
public class PickerDialogsTest {

    @org.junit.Before
    public void openClickWindow() {
        // Every test clicks a button, so the click window is reopened first.
        com.wellebex.ClickWindow.open();
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity and an
     * empty results list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> results = new ArrayList<>();

    private static long time(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months start at 0, so month - 1 turns 6 into June; clear() beforehand makes the
        // result midnight of that day, with no leftover time fields.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /** A 出生日期 dialog from 2022-06-10 to 2024-02-20, shown; what it returns goes to results. */
    private DateDialog shownDateDialog() {
        // The listener joins the values with dashes; the results below read 02 and 10, so month
        // and day arrive as two-digit text.
        DateDialog dialog = new DateDialog(activity, "出生日期", time(2022, 6, 10), time(2024, 2, 20),
                (year, month, day) -> results.add(year + "-" + month + "-" + day));
        dialog.show();
        return dialog;
    }

    @Test
    public void dateDialogReturnsTheDatePickedOnItsWheels() {
        DateDialog dialog = shownDateDialog();
        WheelVerticalView years = (WheelVerticalView) dialog.findViewById(R.id.dialog_year_wheel);
        WheelVerticalView months = (WheelVerticalView) dialog.findViewById(R.id.dialog_month_wheel);
        WheelVerticalView days = (WheelVerticalView) dialog.findViewById(R.id.dialog_day_wheel);
        // Three years are offered, 2022 through 2024.
        assertEquals(3, years.getViewAdapter().getItemsCount());
        assertEquals(2, years.getCurrentItem()); // the end year is shown first
        assertEquals(2, months.getViewAdapter().getItemsCount()); // 2024 ends in February

        months.setCurrentItem(0, true); // "02"
        assertEquals(20, days.getViewAdapter().getItemsCount()); // February 2024 up to the end date
        // Newest first, index 0 is day 20, so index 10 is day 20 - 10 = 10.
        days.setCurrentItem(10, true); // days run newest first: "10"
        dialog.findViewById(R.id.dialog_date_confirm).performClick();

        assertEquals(List.of("2024-02-10"), results);
        // Confirming also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dateDialogOffersTheWholeEndMonthInAYearBeforeTheEndYear() {
        DateDialog dialog = shownDateDialog();
        WheelVerticalView years = (WheelVerticalView) dialog.findViewById(R.id.dialog_year_wheel);
        WheelVerticalView months = (WheelVerticalView) dialog.findViewById(R.id.dialog_month_wheel);
        WheelVerticalView days = (WheelVerticalView) dialog.findViewById(R.id.dialog_day_wheel);
        years.setCurrentItem(1, true); // 2023
        // 2023 lies wholly inside the range, so all 12 months are offered; newest first, index 10
        // is month 12 - 10 = 2.
        months.setCurrentItem(10, true); // months run newest first: "02"
        // February 2023 has 28 days, and the range puts no limit on that month.
        assertEquals(28, days.getViewAdapter().getItemsCount());
        days.setCurrentItem(0, true); // "28"
        dialog.findViewById(R.id.dialog_date_confirm).performClick();

        assertEquals(List.of("2023-02-28"), results);
    }

    @Test
    public void dateDialogCancelLeavesTheScreensAgeAsItWas() {
        // The screen opens with referral id 7001 and age 45, so its age field starts as 45岁.
        Intent intent = new Intent(activity, ReferralPatInfoActivity.class)
                .putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, 7001L).putExtra(BundleDataContants.BUNDLE_DATA_PAT_AGE, 45);
        ReferralPatInfoActivity screen = Robolectric.buildActivity(ReferralPatInfoActivity.class, intent).setup().get();
        TextView age = (TextView) screen.findViewById(R.id.patAgeTxt);
        age.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelVerticalView) dialog.findViewById(R.id.dialog_year_wheel)).setCurrentItem(0, true); // 1900
        Button cancel = (Button) dialog.findViewById(R.id.dialog_date_cancle);
        assertEquals("取消", cancel.getText().toString());
        // The year wheel was moved, so confirming would change the age; cancel must leave it as it
        // was.
        cancel.performClick();

        assertEquals("45岁", age.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void sexDialogReturnsTheSexTappedOnItsWheel() {
        SexDialog dialog = new SexDialog(activity, "性别", "男", sex -> results.add(sex));
        dialog.show();
        // Idling the looper lets the dialog lay out, so the wheel has a height from which to
        // compute a touch point.
        shadowOf(Looper.getMainLooper()).idle();
        WheelVerticalView wheel = (WheelVerticalView) dialog.findViewById(R.id.dialog_sex_wheel);
        assertTrue(wheel.getHeight() > 0);
        // a tap one row below the middle picks the next item, as a finger on the wheel does
        float y = wheel.getHeight() / 2f + wheel.getHeight() / (float) wheel.getVisibleItems();
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // The item after the preset 男 is 女, which confirm passes to the listener.
        assertEquals(1, wheel.getCurrentItem());

        dialog.findViewById(R.id.dialog_sex_confirm).performClick();
        assertEquals(List.of("女"), results);
    }

    @Test
    public void singleChoiceDialogReturnsThePickedItemAndStaysOpenWhenRefused() {
        List<SysParamEntity> titles = List.of(new SysParamEntity("1", "主任医师"),
                new SysParamEntity("2", "副主任医师"), new SysParamEntity("3", "主治医师"));
        List<SysParamEntity> picked = new ArrayList<>();
        CommonSingleDialog dialog = new CommonSingleDialog(activity, "职称", titles, item -> {
            picked.add(item);
            // The listener refuses the first pick and accepts from the second on, since only then
            // does picked hold more than one item.
            return picked.size() > 1;
        });
        dialog.show();
        WheelVerticalView wheel = (WheelVerticalView) dialog.findViewById(R.id.dialog_common_wheel);
        assertEquals("副主任医师", wheel.getViewAdapter().getItemText(1).toString());

        wheel.setCurrentItem(2, true);
        dialog.findViewById(R.id.dialog_common_confirm).performClick();
        assertTrue(dialog.isShowing()); // the listener said no

        wheel.setCurrentItem(1, true);
        dialog.findViewById(R.id.dialog_common_confirm).performClick();
        // The refused pick, 主治医师 with code 3, and the accepted one, 副主任医师 with code 2, both
        // reached the listener in that order.
        assertEquals("3,2", picked.get(0).getEnumCode() + "," + picked.get(1).getEnumCode());
        assertFalse(dialog.isShowing());
    }
}
