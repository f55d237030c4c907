/*
 * Pager adapter over a ready-made list of page views. It attaches the view for a position to the
 * container when the pager asks for it and removes it when the pager drops it.
 */
package com.wellebex.main.a1.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

import java.util.List;

public class NaviPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    // Hands the method ids of this class to the hotfix runtime
    static {
        fixHelper.fixfunc(new int[]{9214, 9215, 9216, 9217, 9218});
    }

    public NaviPagerAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE rebuilds every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The list's view is the page itself, and it also serves as the key matched in
        // isViewFromObject. A page can have only one parent at a time.
        View page = viewList.get(position);
        ((ViewGroup) container).addView(page);
        return page;
    }

}
