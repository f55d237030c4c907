package com.wellebex.doctor.a1.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

/**
 * Tabbed online clinic screen: a PagerSlidingTabStrip over a JazzyViewPager, with pages supplied
 * by OnlineClinicFragmentAdapter.
 */
public class DoctorOnlineClinicActivity extends WellebexBaseActivity implements IUserStatusListener{

    static {
        // Nine ids, the same count as the outer class's native methods. The adapter and the menu
        // listener carry their own arrays.
        fixHelper.fixfunc(new int[]{5620, 5621, 5622, 5623, 5624, 5625, 5626, 5627, 5628});
    }

    @Override
    native protected int getLayoutId();

    @Override
    native protected void initLayout();

    @Override
    native public void onUserLogin();

    @Override
    native public void onUserLogout();


    native private void initViewData();

    native private boolean initTabDatas();

    native private void initViewPager();

    native private Fragment getFragment();


    @Override
    native protected void onDestroy();

    /**
     * Anonymous inner class, so it holds an implicit reference to this activity for as long as the
     * toolbar keeps it.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8719, 1});
        }
        
		@Override
        native public boolean onMenuItemClick(MenuItem item);
    };


    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private PagerSlidingTabStrip onlineClinicTabIndicator;
    @InjectView
    private JazzyViewPager onlineClinicViewPager;
    private String[] tabTitles;

    /**
     * Index 0, the first tab of the pager.
     */
    private static final int INIT_POSITION = 0;

    /**
     * Non-static inner class, so every adapter instance holds its enclosing activity. It overrides
     * destroyItem, instantiateItem and isViewFromObject on top of FragmentPagerAdapter.
     */
    class OnlineClinicFragmentAdapter extends FragmentPagerAdapter {

        static {
            // Six ids, the same count as this adapter's native methods.
            fixHelper.fixfunc(new int[]{1181, 1182, 1183, 1184, 1185, 1186});
        }

        public OnlineClinicFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        native public int getCount();

        @Override
        native public Fragment getItem(int i);

        @Override
        native public CharSequence getPageTitle(int position);

        @Override
        native public void destroyItem(ViewGroup container, int position, Object object);

        @Override
        native public Object instantiateItem(ViewGroup container, int position);

        @Override
        native public boolean isViewFromObject(View view, Object object);

    }

}
