/*
 * Shows the account balance screen. initLayout puts a back icon and a title on the toolbar, takes
 * the support FragmentManager, and then fills two containers with UserBalanceFragment instances.
 * Only the second instance gets an incomeInfo argument. Logging out closes the screen.
 */
package com.wellebex.user.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import android.os.Bundle;
import com.wellebex.R;
import com.wellebex.user.a1.fragment.UserBalanceFragment;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

public class UserAccountBalanceActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    static {
        fixHelper.fixfunc(new int[]{8114, 8115, 8116, 8117, 8118, 8119});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_account_balance;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        wellebexToolBar.setTitle("账户余额");
        // Must be set before initFragment, which begins its transaction on this manager.
        fragmentManager = getSupportFragmentManager();
        initFragment(R.id.userBalanceContainer, R.id.userIncomeInfoContainer);
    }

    //初始化各Fragment
    private void initFragment(int balance, int incomeInfo) {
        // Only this instance gets the incomeInfo flag; the one for the balance container is
        // created without arguments.
        UserBalanceFragment income = new UserBalanceFragment();
        Bundle args = new Bundle();
        args.putBoolean("incomeInfo", true);
        income.setArguments(args);
        // Both replaces go into one committed transaction, so the two containers are filled
        // together; replace also drops any fragment already in them.
        fragmentManager.beginTransaction().replace(balance, new UserBalanceFragment()).replace(incomeInfo, income).commit();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // The balance belongs to the logged-in user, so the screen is not kept after logout.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
