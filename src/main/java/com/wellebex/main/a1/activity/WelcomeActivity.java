/*
 * Guide pages opened by SplashActivity$2 on a first run. One page is built per entry of the titles
 * array, with the matching text, in a pager with the Tablet transition; the last page shows a
 * start button that opens the login screen and closes the guide.
 */
package com.wellebex.main.a1.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.a1.adapter.WelcomePagerAdapter;
import com.wellebex.ui.jazzyviewpager.JazzyViewPager;

import java.util.ArrayList;
import java.util.List;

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
    protected int getLayoutId() {
        return R.layout.a1_main_activity_welcome;
    }

    @Override
    protected void initLayout() {
        String[] titles = getResources().getStringArray(R.array.a1_main_welcome_titles);
        // texts is read at the titles' positions, so it needs at least as many entries; extra
        // texts are never shown.
        String[] texts = getResources().getStringArray(R.array.a1_main_welcome_texts);
        List<View> pages = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < titles.length; i++) {
            View page = inflater.inflate(R.layout.a1_main_welcome_page, welcomeViewPager, false);
            ((TextView) page.findViewById(R.id.welcomePageTitle)).setText(titles[i]);
            ((TextView) page.findViewById(R.id.welcomePageText)).setText(texts[i]);
            // Only the last page gets the start button, e.g. the third of three; an empty titles
            // array gives no pages and no button.
            if (i == titles.length - 1) {
                View startBtn = page.findViewById(R.id.welcomeStartBtn);
                startBtn.setVisibility(View.VISIBLE);
                startBtn.setOnClickListener(openMainBtnClickListener);
            }
            pages.add(page);
        }
        welcomeViewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        welcomeViewPager.setAdapter(new WelcomePagerAdapter(pages));
    }

    /**
     * Field initializers run when the activity is built, so this listener already exists when
     * initLayout attaches it.
     */
    OnClickEffectiveListener openMainBtnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{2503, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // The guide's end: on to the login screen.
            Intent intent = new Intent();
            intent.setClassName(WelcomeActivity.this, WellebexJTApplication.LOGIN_ACTIVITY_CLASS);
            startActivity(intent);
            finish();
        }
    };
}
