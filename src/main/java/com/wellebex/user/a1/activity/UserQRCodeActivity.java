/*
 * Screen that hosts UserQRCodeFragment in userQRCodeContainer and passes it the intent extras
 * unchanged. Its toolbar shows a back arrow.
 */
package com.wellebex.user.a1.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.user.a1.fragment.UserQRCodeFragment;

/**
 * 我的二维码名片：承载 UserQRCodeFragment，打开时带来的 bundle（二维码数据、来源标记、二维码类型）即其参数
 */
public class UserQRCodeActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_qr_code;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.a1_user_menu_qr_code);
        setSupportActionBar(wellebexToolBar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must come after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        UserQRCodeFragment fragment = new UserQRCodeFragment();
        Bundle args = getIntent().getExtras();
        // With no extras an empty bundle is given, so the fragment's getArguments is not null.
        fragment.setArguments(args == null ? new Bundle() : args);
        // replace removes any fragment already in the container, so a repeat call does not stack
        // copies.
        getSupportFragmentManager().beginTransaction().replace(R.id.userQRCodeContainer, fragment).commit();
    }
}
