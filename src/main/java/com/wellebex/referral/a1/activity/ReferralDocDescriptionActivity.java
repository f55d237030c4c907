package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Screen that shows a text description in docTvDescription. It also receives login and logout
 * callbacks through IUserStatusListener.
 */
public class ReferralDocDescriptionActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    /** 详细信息文字 */
    @InjectView
    private TextView docTvDescription;

    /**
     * Null until assigned.
     */
    private String content;

    // The native method bodies are bound at runtime by fixHelper.
    static {
        // This runs once at class initialization, before any instance is created.
        fixHelper.fixfunc(new int[]{314, 315, 316, 317, 318});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_doc_description;
    }

    @Override
    protected void initLayout() {
        // The doctor's name as the title, the full text (the detail's "more") below it.
        wellebexToolBar.setTitle(getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_NAME));
        setWellebexToolBar(wellebexToolBar);
        content = getIntent().getStringExtra(Constant.INTENT_DOC_INTRODUCTION);
        docTvDescription.setText(content);
    }

    @Override
    public void onUserLogin() {
        // The text came with the intent: nothing to load again.
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
