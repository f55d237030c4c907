/*
 * Shows the doctor's cooperation hub: four rows open the incoming and outgoing referral and group
 * consultation lists, a fifth opens the address book, and a banner pager sits on top. Each
 * incoming row has a badge counted from unread messages in the local message store. Each outgoing
 * row has a badge counted from the cooperation entry the server returns. initLayout wires the
 * views and starts that request. setViewData refreshes every badge and runs on resume, on two
 * EventBus events and when the entry arrives. Logging out sends the user to login and closes the
 * screen.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.viewbadger.BadgeView;
import com.wellebex.bridge.utils.MessageDataBaseUtils;

import de.greenrobot.event.EventBus;

/**
 * Doctor cooperation screen with referral, group consultation, address book and banner views.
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

    /**
     * Banner height is the screen width divided by this value; on a 1080-pixel-wide screen, 1080 /
     * 2.5 gives 432 pixels.
     */
    private float bannerWidthScale = 2.5f;

    /**
     * Each badge is attached to its row's label in initViewData and starts hidden; setBadgeView
     * later shows or hides it.
     */
    private BadgeView referralInBadgeView;

    private BadgeView referralOutBadgeView;

    private BadgeView groupConsultInBadgeView;

    private BadgeView groupConsultOutBadgeView;

    /**
     * The anonymous class keeps an implicit reference to this activity; its only handler's id
     * is registered by its own static block.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8349, 1});
        }

        // Returns true for every item, so each menu click is consumed. Only the settings item does
        // anything: it opens DoctorCooperationSetActivity behind a login check.
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.doctorCooperationSetItem) {
                startActivityWithLogin(new Intent(DoctorCooperationActivity.this, DoctorCooperationSetActivity.class));
            }
            return true;
        }
    };

    // 注册由热修复加载实现的本地方法
    static {
        // Fourteen ids, one per method below whose body the packer stripped.
        fixHelper.fixfunc(new int[]{3210, 3211, 3212, 3213, 3214, 3215, 3216, 3217, 3218, 3219, 3220, 3221, 3222, 3223});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_doctor_activity_cooperation;
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy. initViewData must run before the
     * banner request, because the request's answer calls setViewData, which needs the badges to
     * exist.
     */
    @Override
    protected void initLayout() {
        fragmentManager = getSupportFragmentManager();
        EventBus.getDefault().register(this);
        initViewData();
        initViewListener();
        initBannerFragment();
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.docjobs_cooperation_title);
        wellebexToolBar.inflateMenu(R.menu.a1_doctor_menu_cooperation);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        referralInBadgeView = createBadgeView(doctorReferralInText);
        referralOutBadgeView = createBadgeView(doctorReferralOutText);
        groupConsultInBadgeView = createBadgeView(doctorGroupConsultInText);
        groupConsultOutBadgeView = createBadgeView(doctorGroupConsultOutText);
    }

    private BadgeView createBadgeView(TextView textView) {
        BadgeView badge = new BadgeView(this, textView);
        badge.hide();
        return badge;
    }

    /**
     * Runs many times. While entryRes is still null, the two outgoing badges stay hidden.
     */
    private void setViewData() {
        // Unread referral and consultation messages of this device mark the incoming rows.
        setBadgeView(referralInBadgeView, MessageDataBaseUtils.getUnReadCountByRoleCount(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity(), null));
        setBadgeView(groupConsultInBadgeView, MessageDataBaseUtils.getUnReadCountByRoleCount(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS.getIdentity(), null));
        // The outgoing rows count the answers the server has for the doctor's own requests.
        setBadgeView(referralOutBadgeView, entryRes == null ? null : entryRes.getToCountNew());
        setBadgeView(groupConsultOutBadgeView, entryRes == null ? null : entryRes.getTiCountNew());
    }

    /**
     * The View parameter must really be a BadgeView, or the cast fails. Null, zero or a negative
     * count hides the badge. A count of 7 shows "7", and 150 shows "99+" because anything over 99
     * is capped.
     */
    private void setBadgeView(View layout, Integer count) {
        BadgeView badge = (BadgeView) layout;
        if (count == null || count <= 0) {
            badge.hide();
        } else {
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.show();
        }
    }

    /**
     * Refreshes the counts on every return to this screen, so badges reflect changes made while
     * another screen was on top.
     */
    @Override
    public void onResume() {
        super.onResume();
        setViewData();
    }

    /**
     * Unregistering here pairs the registration in initLayout, so no event reaches this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViewListener() {
        doctorReferralInLayout.setOnClickListener(new DoctorCooperationActivityClickListener1(this));
        doctorReferralOutLayout.setOnClickListener(new DoctorCooperationActivityClickListener2(this));
        doctorGroupConsultInLayout.setOnClickListener(new DoctorCooperationActivityClickListener3(this));
        doctorGroupConsultOutLayout.setOnClickListener(new DoctorCooperationActivityClickListener4(this));
        doctorAddressBookLayout.setOnClickListener(new DoctorCooperationActivityClickListener5(this));
    }

    /**
     * Sizes the banner frame from the screen width, hides it, and adds a ViewPager with an empty
     * adapter. A single cooperation-entry request then supplies both the banners and the outgoing
     * counts.
     */
    private void initBannerFragment() {
        // The banner is as high as its width over bannerWidthScale; it stays hidden while there are
        // no cooperation banners to show.
        doctorBannerLayout.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels / bannerWidthScale);
        doctorBannerLayout.setVisibility(View.GONE);
        final com.wellebex.doctor.a1.adapter.DoctorBannerPagerAdatper bannerAdapter = new com.wellebex.doctor.a1.adapter.DoctorBannerPagerAdatper();
        android.support.v4.view.ViewPager bannerPager = new android.support.v4.view.ViewPager(this);
        bannerPager.setAdapter(bannerAdapter);
        doctorBannerLayout.addView(bannerPager);
        // The referral banners and the counts of the outgoing rows come in one answer.
        new com.wellebex.netbus.a1.request.DoctorService().getCooperationEntry(new com.wellebex.net.listener.IHttpRequestListener<com.wellebex.netbus.a1.response.referral.ReferralEntryRes>() {
            @Override
            public void onSuccess(com.wellebex.netbus.a1.response.referral.ReferralEntryRes result, java.util.List<com.wellebex.netbus.a1.response.referral.ReferralEntryRes> list, String msg) {
                // A null answer changes nothing: the banner stays hidden and the outgoing badges
                // keep their current state.
                if (result == null) {
                    return;
                }
                // Stored before setViewData so the outgoing badges read the new counts. The banner
                // becomes visible only when the banner list is non-null and non-empty.
                entryRes = result;
                setViewData();
                if (result.getPrBanners() != null && !result.getPrBanners().isEmpty()) {
                    bannerAdapter.refreshInfos(result.getPrBanners());
                    doctorBannerLayout.setVisibility(View.VISIBLE);
                }
            }

            // Failure is silent: the banner stays gone and the outgoing badges stay hidden unless
            // an earlier answer set them.
            @Override
            public void onFail(String errorCode, String errorMsg) {
            }
        });
    }

    /** The server's referral entry: banners and the outgoing rows' counts. */
    private com.wellebex.netbus.a1.response.referral.ReferralEntryRes entryRes;

    /**
     * Because of the onEventMainThread name, EventBus delivers these on the main thread, so the
     * views can be updated directly.
     */
    public void onEventMainThread(MessageListRefreshEvent event) {
        setViewData();
    }

    public void onEventMainThread(ReferralOverEvent event) {
        setViewData();
    }

    @Override
    public void onUserLogin() {
    }

    /**
     * Logout opens the login flow through toLoginJumpIntent and then closes this screen.
     */
    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }
}
