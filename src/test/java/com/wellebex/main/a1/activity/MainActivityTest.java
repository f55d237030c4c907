package com.wellebex.main.a1.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.base.wigdet.DevelopingFragment;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.entity.db.MessageIdentityResDB;
import com.wellebex.bridge.event.MessageBadgeEvent;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.a1.fragment.MainHomeFragment;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.StubServerSupport;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.user.a1.fragment.UserCenterFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The main screen from its tab config to each tab's visible result.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String LOGIN = "com.wellebex.user.a1.activity.UserLoginActivity";

    @Before
    public void setUp() {
        WellebexDoctorManager.getInstance().clear();
    }

    /** A session the server knows (the in-process server may run: a made-up token would be refused). */
    private static void logIn() throws InterruptedException {
        StubServerSupport.start();
        WellebexUserManager.User user = new WellebexUserManager.User();
        user.usId = "10001";
        UserRequestManager.getAccessToken(RuntimeEnvironment.getApplication(), "13800000001", "abc12345",
                new IHttpRequestListener<UserAccessTokenRes>() {
                    @Override
                    public void onSuccess(UserAccessTokenRes res, List<UserAccessTokenRes> list, String message) {
                        user.token = res.getAccessToken();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        throw new AssertionError(message);
                    }
                });
        StubServerSupport.idleUntil(() -> user.token != null);
        WellebexUserManager.getInstance().saveCurrentUser(user);
    }

    private static DocBaseInfoRes doctor(String dcbStatus) {
        DocBaseInfoRes docInfo = new DocBaseInfoRes();
        docInfo.setDocName("王医生");
        docInfo.setHosName("云泰医院");
        docInfo.setDcbStatus(dcbStatus);
        docInfo.setQrCodeContent("https://example.invalid/doctor/20001");
        return docInfo;
    }

    /**
     * Clicks, past the double-click guard of OnClickEffectiveListener (its window runs on the
     * wall clock, so the last accepted click is set back), and lets it run.
     */
    private static void click(View view) {
        com.wellebex.ClickWindow.open();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static LinearLayout bar(MainActivity main) {
        return (LinearLayout) main.findViewById(R.id.mainBarGroup);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.mainToolBarTitle)).getText().toString();
    }

    /** The tab fragment the main screen shows. */
    private static Fragment shownTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsComeFromTheConfigAndALoginOnlyTabSendsALoggedOutUserToLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(3, bar(main).getChildCount());
        assertEquals("我的", ((TextView) bar(main).getChildAt(2).findViewById(R.id.mainTabName)).getText().toString());
        assertTrue(shownTab(main) instanceof MainHomeFragment);
        assertEquals("云泰医生", title(main));

        click(bar(main).getChildAt(2));
        assertEquals(LOGIN, shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue("the home stays", shownTab(main) instanceof MainHomeFragment);
        assertTrue(bar(main).getChildAt(0).isSelected());
    }

    @Test
    public void aTabShowsItsFragmentTitleAndToolbarAndRecreationKeepsThem() throws InterruptedException {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        click(bar(main).getChildAt(1));
        assertTrue(shownTab(main) instanceof DevelopingFragment);
        assertEquals("消息", title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.wellebexToolBar).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mainTopBtnLayout).getVisibility());

        click(bar(main).getChildAt(2));
        assertTrue(shownTab(main) instanceof UserCenterFragment);
        assertEquals(View.GONE, main.findViewById(R.id.wellebexToolBar).getVisibility());

        controller.recreate();
        main = controller.get();
        assertTrue(shownTab(main) instanceof UserCenterFragment);
        assertEquals(View.GONE, main.findViewById(R.id.wellebexToolBar).getVisibility());
        assertTrue(bar(main).getChildAt(2).isSelected());
    }

    @Test
    public void theQrButtonShowsMyQrCodePopup() throws InterruptedException {
        logIn();
        WellebexDoctorManager.getInstance().setDocBaseInfo(doctor("NORMAL"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main.findViewById(R.id.mainBarCodeBtn));
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ImageView qr = (ImageView) popup.getContentView().findViewById(R.id.mainQrCodeImage);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        assertEquals("王医生", ((TextView) popup.getContentView().findViewById(R.id.mainQrCodeName)).getText().toString());
    }

    @Test
    public void theMessageTabBadgeShowsTheUnreadCount() throws InterruptedException {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageIdentityResDB identity = new MessageIdentityResDB();
        identity.setRole("SYS");
        identity.setUserId("10001");
        int identityId = MessageDataBaseUtils.saveMessageIdentityRes(identity);
        MessageContentResDB message = new MessageContentResDB();
        message.setIdentityId(identityId);
        message.setUserId("10001");
        message.setIsRead(0);
        MessageDataBaseUtils.saveMessageContentRes(message);

        EventBus.getDefault().post(new MessageBadgeEvent(null));
        shadowOf(Looper.getMainLooper()).idle();
        View logo = bar(main).getChildAt(1).findViewById(R.id.mainTabLogo);
        TextView badge = (TextView) ((android.view.ViewGroup) logo.getParent()).getChildAt(1);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }
}
