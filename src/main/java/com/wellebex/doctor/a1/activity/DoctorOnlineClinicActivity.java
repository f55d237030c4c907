/*
 * Hosts the online clinic screen: a tab strip over a pager, with one DoctorOnlineClinicFragment
 * per title in a string array. A toolbar menu item opens the history screen. Tab 0 is given
 * STATUS_WAITING and every other index STATUS_MINE. OnlineClinicFragmentAdapter tracks the
 * fragments now instantiated, by position. When a page is selected, OnlineClinicPageChangeListener
 * posts OnlineClinicPageRunnable, which asks the adapter to make the current fragment load again.
 */
package com.wellebex.doctor.a1.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.doctor.a1.fragment.DoctorOnlineClinicFragment;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

public class DoctorOnlineClinicActivity extends WellebexBaseActivity implements IUserStatusListener{

    static {
        fixHelper.fixfunc(new int[]{5620, 5621, 5622, 5623, 5624, 5625, 5626, 5627, 5628});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_doctor_activity_online_clinic;
    }

    @Override
    protected void initLayout() {
        initViewData();
        // With an empty title array, no adapter or page listener is set, so fragmentAdapter stays
        // null and the pager shows nothing.
        if (initTabDatas()) {
            initViewPager();
        }
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }


    private void initViewData() {
        wellebexToolBar.setTitle(R.string.docjobs_online_clinic_title);
        wellebexToolBar.inflateMenu(R.menu.a1_doctor_menu_online_clinic);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
    }

    private boolean initTabDatas() {
        tabTitles = getResources().getStringArray(R.array.docjobs_online_clinic_tabs);
        return tabTitles.length > 0;
    }

    private void initViewPager() {
        fragmentAdapter = new OnlineClinicFragmentAdapter(getSupportFragmentManager());
        onlineClinicViewPager.setAdapter(fragmentAdapter);
        // The pager's adapter is set before the strip is bound, since the strip takes its tab
        // count and titles from that adapter.
        onlineClinicTabIndicator.setViewPager(onlineClinicViewPager);
        onlineClinicTabIndicator.setOnPageChangeListener(new OnlineClinicPageChangeListener(this));
        // INIT_POSITION 0 opens on the first tab, the waiting list.
        onlineClinicViewPager.setCurrentItem(INIT_POSITION);
    }

    /** 供adapter来获取fragment的 */
    private Fragment getFragment() {
        // Each call builds a new fragment. FragmentPagerAdapter asks for one only when the
        // fragment manager holds none for that position.
        return new DoctorOnlineClinicFragment();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 供同包的监听类访问
    OnlineClinicFragmentAdapter getFragmentAdapter() {
        return fragmentAdapter;
    }

    JazzyViewPager getOnlineClinicViewPager() {
        return onlineClinicViewPager;
    }

    private OnlineClinicFragmentAdapter fragmentAdapter;

    /**
     * Returns true for every item, so any menu click counts as handled; only the history item
     * starts an activity.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8719, 1});
        }
        
		@Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.doctorOnlineClinicHisItem) {
                startActivity(DoctorOnlineClinicHisActivity.class);
            }
            return true;
        }
    };


    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private PagerSlidingTabStrip onlineClinicTabIndicator;
    @InjectView
    private JazzyViewPager onlineClinicViewPager;
    /**
     * Both the number of tabs and their titles come from this array.
     */
    private String[] tabTitles;

    private static final int INIT_POSITION = 0;

    class OnlineClinicFragmentAdapter extends FragmentPagerAdapter {

        static {
            fixHelper.fixfunc(new int[]{1181, 1182, 1183, 1184, 1185, 1186});
        }

        public OnlineClinicFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        /** Tab 0 lists the waiting patients, tab 1 the doctor's own. */
        @Override
        public Fragment getItem(int i) {
            Fragment fragment = getFragment();
            Bundle args = new Bundle();
            // With three titles, index 0 gets STATUS_WAITING and indices 1 and 2 both get
            // STATUS_MINE.
            args.putInt(DoctorOnlineClinicFragment.ARG_STATUS, i == 0 ? DoctorOnlineClinicFragment.STATUS_WAITING : DoctorOnlineClinicFragment.STATUS_MINE);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            // Drops the entry so refreshCurrentPage cannot reach a fragment whose page is gone.
            pages.remove(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object page = super.instantiateItem(container, position);
            // Records the fragment whether super created it or found it in the fragment manager.
            pages.put(position, (Fragment) page);
            return page;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return super.isViewFromObject(view, object);
        }

        /** The page now shown loads its patients again (one taken on the other tab moves over). */
        void refreshCurrentPage() {
            // get returns null for a position that is not instantiated; instanceof is false for
            // null, so that case is skipped. isAdded skips fragments not attached to the activity.
            Fragment page = pages.get(onlineClinicViewPager.getCurrentItem());
            if (page instanceof DoctorOnlineClinicFragment && page.isAdded()) {
                ((DoctorOnlineClinicFragment) page).loadData();
            }
        }

        /**
         * Position-to-fragment map, filled by instantiateItem and cleared by destroyItem.
         */
        private final SparseArray<Fragment> pages = new SparseArray<Fragment>();

    }

}
