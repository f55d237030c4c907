package com.wellebex.user.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.startServer;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.view.CustomDetailInfoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Profile, hospital choice and bank-card jobs of the user area, through the real screens against the
 * in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHosCardTest {

    @Before
    public void setUp() throws Exception {
        startServer();
        logIn(SEED_PHONE);
        ClickWindow.open();
    }

    @Test
    public void profileShowsTheDoctorsDetails() {
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        CustomDetailInfoView auth = screen.findViewById(R.id.userAuthStatusView);
        waitFor("the profile", () -> "已认证".contentEquals(auth.getContentText()));
        assertEquals("从事内科临床工作十年。", ((CustomDetailInfoView) screen.findViewById(R.id.userSummaryView)).getContentText().toString());
        assertEquals("主治医师", ((CustomDetailInfoView) screen.findViewById(R.id.userMedLevelView)).getContentText().toString());
    }
}
