package com.wellebex.doctor.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * Doctor cooperation screen with referral, group consultation, address book and banner views;
 * every method body is native and bound in the static block below.
 */
public class DoctorCooperationActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private View doctorReferralInLayout;
    @InjectView
    private ImageView referralInImage;
    @InjectView
    private TextView doctorReferralInText;
    @InjectView
    private TextView doctorReferralOnText;

    @InjectView
    private View doctorReferralOutLayout;
    @InjectView
    private ImageView referralOutImage;
    @InjectView
    private TextView doctorReferralOutText;

    @InjectView
    private View doctorGroupConsultInLayout;
    @InjectView
    private TextView doctorGroupConsultInText;
    @InjectView
    private TextView doctorGroupConsultOnText;

    @InjectView
    private View doctorGroupConsultOutLayout;
    @InjectView
    private TextView doctorGroupConsultOutText;

    @InjectView
    private View doctorAddressBookLayout;

    @InjectView
    private FrameLayout doctorBannerLayout;

    private FragmentManager fragmentManager;

    private float bannerWidthScale = 2.5f;

    /**
     * All four badge fields start null, so code reading them must run after they are assigned.
     */
    private BadgeView referralInBadgeView;

    private BadgeView referralOutBadgeView;

    private BadgeView groupConsultInBadgeView;

    private BadgeView groupConsultOutBadgeView;

    /**
     * The anonymous class keeps an implicit reference to this activity; its only handler is native
     * and is bound by its own static block.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8349, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    // 注册由热修复加载实现的本地方法
    static {
        // Fourteen ids, matching the fourteen native methods declared below; a native method left
        // unbound throws UnsatisfiedLinkError when called.
        fixHelper.fixfunc(new int[]{3210, 3211, 3212, 3213, 3214, 3215, 3216, 3217, 3218, 3219, 3220, 3221, 3222, 3223});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void initViewData();

    private native BadgeView createBadgeView(TextView textView);

    private native void setViewData();

    /**
     * count is boxed, so a null count can reach this method.
     */
    private native void setBadgeView(View layout, Integer count);

    @Override
    public native void onResume();

    @Override
    protected native void onDestroy();

    private native void initViewListener();

    private native void initBannerFragment();

    /**
     * The two handlers share one name and differ only in the event parameter type.
     */
    public native void onEventMainThread(MessageListRefreshEvent event);

    public native void onEventMainThread(ReferralOverEvent event);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
