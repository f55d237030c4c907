/*
 * Activity that titles and installs the toolbar, puts the hospital fragment into its content
 * container, and routes the back action through the fragment back stack.
 */
package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;

import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.referral.a1.fragment.ReferralAdBooksHosFragment;

/**
 * 通讯录：先是按城市分组的医院（ReferralAdBooksHosFragment），点一家医院换成它的医生
 * （ReferralAdBooksDocFragment，在返回栈里），返回时回到医院。
 */
public class ReferralAdBooksActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_hos_list;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.a1_referral_title_ad_books);
        setWellebexToolBar(wellebexToolBar);
        // Adds the fragment only when the container is empty, so after a recreation the restored
        // fragment is kept instead of being stacked with a second copy.
        if (getSupportFragmentManager().findFragmentById(R.id.a1_referral_hos_list_page_content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.a1_referral_hos_list_page_content, new ReferralAdBooksHosFragment()).commit();
        }
    }

    @Override
    protected void backConfirmEvent() {
        // Pops one entry per back action, so the activity finishes only once the back stack is
        // empty.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
