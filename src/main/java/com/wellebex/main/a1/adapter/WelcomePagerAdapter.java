/*
 * Pager adapter for a fixed list of welcome page views. Each page is attached to the pager when
 * requested and removed when dropped.
 */
package com.wellebex.main.a1.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public class WelcomePagerAdapter extends PagerAdapter {

    private List<View> views = null;

    // Hands the method ids of this class to the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{1343, 1344, 1345, 1346});
    }

    public WelcomePagerAdapter(List<View> views) {
        this.views = views;
        // A null list becomes an empty one, so getCount returns 0 instead of failing.
        if (this.views == null) {
            this.views = new ArrayList<View>();
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The container is cast to ViewPager, so the adapter only works with one. Pages are added
        // as child index 0.
        View page = views.get(position);
        ((ViewPager) container).addView(page, 0);
        return page;
    }

}
