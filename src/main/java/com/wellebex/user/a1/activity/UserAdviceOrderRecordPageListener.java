/*
 * A ViewPager page-change listener bound to UserAdviceOrderRecordActivity. All three callbacks are
 * declared native, so how scrolling and page selection are handled is not written in Java.
 */
package com.wellebex.user.a1.activity;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

class UserAdviceOrderRecordPageListener implements ViewPager.OnPageChangeListener {
    final UserAdviceOrderRecordActivity activity;

    static {
        fixHelper.fixfunc(new int[]{10062, 10063, 10064});
    }

    UserAdviceOrderRecordPageListener(UserAdviceOrderRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    @Override
    public native void onPageSelected(int position);

    @Override
    public native void onPageScrollStateChanged(int state);
}
