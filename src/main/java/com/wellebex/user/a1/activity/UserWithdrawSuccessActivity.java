/*
 * Shows a result screen by hosting a UserHandleSuccessFragment in the layout's container. The
 * business type comes from the launching intent's "userBizType" extra and falls back to the
 * withdraw code when the extra is absent. It is passed to the fragment under the same key.
 */
package com.wellebex.user.a1.activity;

import android.os.Bundle;
import com.wellebex.user.a1.fragment.UserHandleSuccessFragment;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.R;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

public class UserWithdrawSuccessActivity extends WellebexBaseActivity implements IUserStatusListener{
    private FragmentManager fragmentManager;
    @InjectView
    private Toolbar wellebexToolBar;

    // 向热修复运行时登记本类的方法编号
    static {
        // Runs once when the class loads, before any method of this class can be called.
        fixHelper.fixfunc(new int[]{11365, 11366, 11367, 11368, 11369, 11370});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_withdraw_success;
    }

    @Override
    protected void initLayout() {
        // 标题栏由页面中的 Fragment 设置
        fragmentManager = getSupportFragmentManager();
        // fragmentManager must be assigned before this call, since initFragment commits its
        // transaction through it.
        initFragment(R.id.userWithdrawSuccessContainer,
                getIntent().getIntExtra("userBizType", UserEnums.UserBizType.Withdraw.getCode()));
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * replace removes any fragment already in the container, so a second call still leaves one
     * fragment showing. The arguments are set before the commit so the fragment has them when it
     * is created.
     */
    private void initFragment(int container, int fragmentType) {
        UserHandleSuccessFragment fragment = new UserHandleSuccessFragment();
        Bundle args = new Bundle();
        args.putInt("userBizType", fragmentType);
        fragment.setArguments(args);
        fragmentManager.beginTransaction().replace(container, fragment).commit();
    }
}
