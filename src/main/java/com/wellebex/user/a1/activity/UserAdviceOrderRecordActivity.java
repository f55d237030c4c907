/*
 * Lists the order records of one consultation service in tabs, with one
 * UserAdviceOrderRecordFragment per tab. Tab titles and the status value for each tab come from
 * two string arrays. The pager and tab strip are built only when the intent gave a cons type and
 * at least one title exists. A toolbar menu item opens UserAdviceSettingActivity for the same
 * type. If the intent's status is FREEZE, a non-cancelable dialog appears, and its positive button
 * closes the screen.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.user.a1.fragment.UserAdviceOrderRecordFragment;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;
import com.wellebex.ui.tabstrip.PagerSlidingTabStrip;

public class UserAdviceOrderRecordActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private PagerSlidingTabStrip adviceOrderTabIndicator;
    @InjectView
    private JazzyViewPager adviceOrderViewPager;

    private String consType;
    private String dcbStatus;
    /**
     * Read in initTabDatas; the adapter's count and page titles come from this array.
     */
    private String[] tabTitles;
    /** 各标签页对应的咨询状态 */
    private String[] tabStatus;
    /**
     * The pager opens on the first tab.
     */
    private static final int INIT_POSITION = 0;

    static {
        fixHelper.fixfunc(new int[]{4690, 4691, 4692, 4693, 4694, 4695, 4696, 4697, 4698, 4699, 4700});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_advice_order_record;
    }

    @Override
    protected void initLayout() {
        getBundleData();
        initViewData();
        // Without a cons type or titles the pager gets no adapter and stays empty, but the freeze
        // check below still runs.
        if (initTabDatas()) {
            initViewPager();
        }
        // A null dcbStatus never matches, so the dialog appears only for an explicit FREEZE
        // status.
        if (UserEnums.DcbStatus.FREEZE.getStatus().equals(dcbStatus)) {
            showFreezeDialog();
        }
    }

    //获取跳转中携带的数据
    private void getBundleData() {
        consType = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE);
        dcbStatus = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_DCB_STATUS);
    }

    //初始化页面布局数据及事件
    private void initViewData() {
        wellebexToolBar.setTitle(R.string.a1_user_advice_order_record_title);
        wellebexToolBar.inflateMenu(R.menu.a1_user_menu_advice_order_record);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
    }

    //初始化Tab数据
    private boolean initTabDatas() {
        tabTitles = getResources().getStringArray(R.array.a1_user_advice_order_record_tabs);
        tabStatus = getResources().getStringArray(R.array.a1_user_advice_order_record_status);
        // Only tabTitles' length is checked. tabStatus must have at least as many entries, since
        // getItem indexes it by the same position.
        return consType != null && tabTitles.length > 0;
    }

    //初始化viewPager
    private void initViewPager() {
        // The strip is attached after the adapter is set, since it builds its tabs from the
        // pager's adapter.
        adviceOrderViewPager.setAdapter(new AdviceRecordFragmentAdapter(getSupportFragmentManager()));
        adviceOrderViewPager.setCurrentItem(INIT_POSITION);
        adviceOrderTabIndicator.setViewPager(adviceOrderViewPager);
    }

    //供adapter来获取fragment的
    private Fragment getFragment() {
        // Returns a new fragment on every call; getItem then gives it arguments.
        return new UserAdviceOrderRecordFragment();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    //弹框，提示冻结
    private void showFreezeDialog() {
        // cancelable(false) leaves the positive button as the only way out, and its callback
        // finishes this activity.
        new MaterialDialog.Builder(this).content(R.string.a1_user_advice_order_record_freeze)
                .positiveText(R.string.a1_user_advice_order_record_freeze_ok)
                .cancelable(false).callback(new UserAdviceOrderRecordDialogCallback(this)).show();
    }

    //处理点击事件
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{10100, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the settings item is handled; returning false leaves any other item to default
            // handling.
            if (menuItem.getItemId() != R.id.userAdviceSettingItem) {
                return false;
            }
            Intent intent = new Intent(UserAdviceOrderRecordActivity.this, UserAdviceSettingActivity.class);
            // Only the cons type is passed. UserAdviceSettingActivity then builds a bare record
            // from the intent, and its status stays null because none is sent here.
            intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE, consType);
            startActivity(intent);
            return true;
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //定义内部类来实现tabs和viewpager的绑定问题
    class AdviceRecordFragmentAdapter extends FragmentPagerAdapter{

        static {
            fixHelper.fixfunc(new int[]{12200, 12201, 12202, 12203, 12204, 12205});
        }

        public AdviceRecordFragmentAdapter(FragmentManager fm){
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists for that position.
            // Each tab's arguments are therefore set once; for example, position 1 gets the cons
            // type and tabStatus[1].
            Fragment fragment = getFragment();
            Bundle bundle = new Bundle();
            bundle.putString(BundleDataContants.BUNDLE_DATA_CONS_TYPE, consType);
            bundle.putString(BundleDataContants.BUNDLE_DATA_CONS_STATUS, tabStatus[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows tabTitles; initViewPager runs only when this is at least 1.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        /**
         * This override and the two below delegate unchanged to FragmentPagerAdapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return super.isViewFromObject(view, object);
        }

    }

}
