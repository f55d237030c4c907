package com.wellebex.user.a1.activity;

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
 * Lists advice order records in tabs bound to a JazzyViewPager, with a toolbar menu and a freeze
 * dialog.
 */
public class UserAdviceOrderRecordActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private PagerSlidingTabStrip adviceOrderTabIndicator;
    @InjectView
    private JazzyViewPager adviceOrderViewPager;

    /**
     * consType, dcbStatus and tabTitles all start null until set in this class.
     */
    private String consType;
    private String dcbStatus;
    private String[] tabTitles;
    /**
     * Zero-based, so 0 names the first tab and page.
     */
    private static final int INIT_POSITION = 0;

    static {
        fixHelper.fixfunc(new int[]{4690, 4691, 4692, 4693, 4694, 4695, 4696, 4697, 4698, 4699, 4700});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    //获取跳转中携带的数据
    private native void getBundleData();

    //初始化页面布局数据及事件
    private native void initViewData();

    //初始化Tab数据
    private native boolean initTabDatas();

    //初始化viewPager
    private native void initViewPager();

    //供adapter来获取fragment的
    private native Fragment getFragment();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    //弹框，提示冻结
    private native void showFreezeDialog();

    //处理点击事件
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{10100, 1});
        }

        // The listener is created as a field initializer, so it exists from construction on and
        // holds a reference to this activity.
        @Override
        public native boolean onMenuItemClick(MenuItem menuItem);

    };

    @Override
    protected native void onDestroy();

    //定义内部类来实现tabs和viewpager的绑定问题
    class AdviceRecordFragmentAdapter extends FragmentPagerAdapter{

        static {
            fixHelper.fixfunc(new int[]{12200, 12201, 12202, 12203, 12204, 12205});
        }

        /**
         * Inner class: it can only be created from an activity instance, which it keeps for its
         * lifetime.
         */
        public AdviceRecordFragmentAdapter(FragmentManager fm){
            super(fm);
        }

        /**
         * position runs from 0 to getCount() - 1.
         */
        @Override
        public native Fragment getItem(int position);

        @Override
        public native int getCount();

        @Override
        public native CharSequence getPageTitle(int position);

        /**
         * instantiateItem, destroyItem and isViewFromObject must agree on the page object so the
         * pager can match pages to their views.
         */
        @Override
        public native void destroyItem(ViewGroup container, int position, Object object);

        @Override
        public native Object instantiateItem(ViewGroup container, int position);

        @Override
        public native boolean isViewFromObject(View view, Object object);

    }

}
