package com.wellebex.main.a1.activity;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;

/**
 * 引导页
 *
 */



public class WelcomeActivity extends WellebexBaseActivity {
    @InjectView
    private JazzyViewPager welcomeViewPager;

    static {
        fixHelper.fixfunc(new int[]{5998, 5999});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * As a field initialiser, this runs when the activity object is constructed. So the listener
     * already exists before initLayout runs.
     */
    OnClickEffectiveListener openMainBtnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{2503, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };
}
