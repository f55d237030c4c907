/*
 * Hosts the user's personal information page. It inflates its layout, places a UserInfoFragment in
 * the container, and closes itself when the user logs out.
 */
package com.wellebex.user.a1.activity;

import android.support.v4.app.FragmentManager;
import com.wellebex.R;
import com.wellebex.user.a1.fragment.UserInfoFragment;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 功能：用户个人信息
 */
public class UserInfoActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Set in initLayout, and it must be set before initFragment uses it.
     */
    private FragmentManager fragmentManager;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{1291, 1292, 1293, 1294, 1295, 1296});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_info;
    }

    @Override
    protected void initLayout() {
        // 标题栏由页面中的 UserInfoFragment 设置
        fragmentManager = getSupportFragmentManager();
        initFragment(R.layout.a1_user_activity_info, R.id.userInfoContainer);
    }

    //生成fragment
    private void initFragment(int layoutId, int containerId) {
        // replace drops any fragment already in the container, and commit schedules the change
        // rather than applying it at once.
        fragmentManager.beginTransaction().replace(containerId, new UserInfoFragment()).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Logging out closes this page; logging in does nothing here.
        finish();
    }
}
