/*
 * Runs the app's main screen. initLayout builds the bottom bar from BottomBarTabConfig; the start,
 * each tab click and the GoHomePageEvent handler all go the same way: set toolBarTitle,
 * isShowToolBar and isCanSlide, apply them with setSelectedBaseInfo, then setSelectedTab marks the
 * bar, shows the tab's fragment and sets the toolbar menu. The visit switch sends the doctor's
 * status to the server through MainActivity$5, while a stopped or frozen service gets a dialog
 * instead; a QR popup shows the doctor's code. EventBus events and onResume recount the message
 * badge, and the selection is saved and restored across recreation.
 */
package com.wellebex.main.a1.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.wigdet.DevelopingFragment;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.event.GoHomePageEvent;
import com.wellebex.bridge.event.MessageBadgeEvent;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.a1.config.BottomBarTabConfig;
import com.wellebex.main.a1.config.DynamicConfig;
import com.wellebex.main.a1.entity.config.BottomBarTabConfigEntity;
import com.wellebex.netbus.a1.request.MainRequestManager;
import com.wellebex.netbus.a1.request.SystemRequestManager;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.multimedia.a1.callback.MultimediaIMOnlineStatusCallBack;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.switchbtn.CustomSwitchButton;
import com.wellebex.ui.viewbadger.BadgeView;
import com.wellebex.zxing.task.CreateQrCodeTask;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class MainActivity extends WellebexBaseActivity implements IUserStatusListener, MultimediaIMOnlineStatusCallBack {
    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private RelativeLayout mainTopBtnLayout;

    @InjectView
    private FrameLayout mainGroupView;

    @InjectView
    private LinearLayout mainBarGroup;

    @InjectView
    private TextView mainBarCodeBtn;

    @InjectView
    private CustomSwitchButton mainVisitBtn;

    /**
     * Exists only if a tab has MESSAGE_TAB_CODE; otherwise it stays null and refreshMessageBadge
     * does nothing.
     */
    private BadgeView messageBadge;

    private NotificationManager notificationManager;

    private FragmentManager fragmentManager;

    /**
     * Fragment class names by bar position; the position also names the fragment's tag,
     * TAB_FRAGMENT_TAG plus the position.
     */
    private List<String> fragmentClassList;

    /**
     * Each tab's isNeedLogined flag, kept in bar order beside fragmentClassList.
     */
    private List<Boolean> fragmentLoginPowerList;
    /**
     * View of the QR menu item, looked up on window focus; null on the home tab, where no menu is
     * inflated, and after each menu reset until focus is gained again.
     */
    private ActionMenuItemView menuBtn;

    /**
     * String resource id of the toolbar title; 0 stands for no title.
     */
    private int toolBarTitle;
    private boolean isShowToolBar;
    private boolean isCanSlide;
    /**
     * Last alpha given to setToolBarAlpha, from 0 to 1.
     */
    private float alphaTmp;

    /** The tabs as the config gives them, in bar order. */
    private List<BottomBarTabConfigEntity> tabConfigList;
    /** The tab the config marks selected: the home the screen opens on. */
    private int homePosition;
    /** The tabCode of the messages tab in the bottom bar config; its logo carries the badge. */
    private static final int MESSAGE_TAB_CODE = 2;
    /** Fragment tags are this prefix and the tab's position. */
    private static final String TAB_FRAGMENT_TAG = "mainTab";
    /**
     * Inflated once by showQrCodeView and reused by the popup.
     */
    private View qrCodeView;
    private PopupWindow qrCodePopupWindow;

    /**
     * mutate keeps the alpha change on this toolbar's drawable instead of every view sharing it;
     * the 0 to 1 value is scaled to 0 to 255, so 0.5 gives 127.
     */
    public void setToolBarAlpha(float alpha) {
        alphaTmp = alpha;
        wellebexToolBar.getBackground().mutate().setAlpha((int) (alphaTmp * 255));
    }

    public void onIMLogout() {
        // One kick logs out once: a main screen that hears it after another finds the user gone.
        if (!WellebexUserManager.getInstance().isLogin()) {
            return;
        }
        showToast(R.string.a1_main_im_logout);
        WellebexJTApplication.getInstance().logoutProcess(true);
    }

    /**
     * Both message events only recount the unread messages for the badge.
     */
    public void onEventMainThread(MessageBadgeEvent event) {
        refreshMessageBadge();
    }

    public void onEventMainThread(MessageListRefreshEvent event) {
        refreshMessageBadge();
    }

    /**
     * Goes to the home tab with its config's toolbar settings; unlike a bar click it neither
     * checks login nor skips an already selected tab. No config, or a home position out of range,
     * ignores the event.
     */
    public void onEventMainThread(GoHomePageEvent event) {
        if (tabConfigList == null || homePosition >= tabConfigList.size()) {
            return;
        }
        BottomBarTabConfigEntity home = tabConfigList.get(homePosition);
        toolBarTitle = home.getToolBarTitle();
        isShowToolBar = home.isShowToolBar();
        isCanSlide = home.isCanSlide();
        setSelectedBaseInfo(homePosition);
        setSelectedTab(homePosition);
    }

    /**
     * Restored by initBundle under the same keys, with defaults -1, true, false and 0 when absent.
     */
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT_POSITION, currentSelectedPosition);
        outState.putBoolean(IS_SHOW_TOOLBAR, isShowToolBar);
        outState.putBoolean(IS_CAN_SILDE, isCanSlide);
        outState.putInt(TOOLBAR_TITLE, toolBarTitle);
    }

    /**
     * MainActivity$6 uses the product name as the task list title and shows a toast on failure.
     */
    private void getProdInfoHttp() {
        UserRequestManager.getProdInfo(this, new MainActivity$6(this));
    }

    private static final String CURRENT_POSITION = "currentPosition";
    private static final String IS_SHOW_TOOLBAR = "isShowToolBar";
    private static final String IS_CAN_SILDE = "isCanSlide";
    private static final String TOOLBAR_TITLE = "toolBarTitle";
    /**
     * -1 means nothing selected yet; initBottomBarTabConfig then falls back to the intent extra or
     * the home tab.
     */
    private int currentSelectedPosition = -1;

    static {
        // Runs once at class load, before any method here can be called.
        fixHelper.fixfunc(new int[]{9551, 9552, 9553, 9554, 9555, 9556, 9557, 9558, 9559, 9560, 9561, 9562, 9563, 9564,
                9565, 9566, 9567, 9568, 9569, 9570, 9571, 9572, 9573, 9574, 9575, 9576, 9577, 9578, 9579, 9580, 9581});
    }

    /**
     * Static bridges from the listener classes into private members; the access$602, access$702
     * and access$802 setters return the value they store.
     */
    static FrameLayout access$000(MainActivity activity) {
        return activity.mainGroupView;
    }

    static ActionMenuItemView access$100(MainActivity activity) {
        return activity.menuBtn;
    }

    static void access$1000(MainActivity activity, int position) {
        activity.setSelectedTab(position);
    }

    static TextView access$1100(MainActivity activity) {
        return activity.toolBarTitleView;
    }

    static CustomSwitchButton access$1200(MainActivity activity) {
        return activity.mainVisitBtn;
    }

    static void access$200(MainActivity activity, ViewGroup parent, View anchor, int x, int y) {
        activity.showQrCodePopupWindow(parent, anchor, x, y);
    }

    static void access$300(MainActivity activity) {
        activity.getDcbStatusHttp();
    }

    static TextView access$400(MainActivity activity) {
        return activity.mainBarCodeBtn;
    }

    static int access$500(MainActivity activity) {
        return activity.currentSelectedPosition;
    }

    static int access$602(MainActivity activity, int title) {
        activity.toolBarTitle = title;
        return title;
    }

    static boolean access$702(MainActivity activity, boolean showToolBar) {
        activity.isShowToolBar = showToolBar;
        return showToolBar;
    }

    static boolean access$802(MainActivity activity, boolean canSlide) {
        activity.isCanSlide = canSlide;
        return canSlide;
    }

    static void access$900(MainActivity activity, int position) {
        activity.setSelectedBaseInfo(position);
    }

    protected int getLayoutId() {
        return R.layout.a1_main_activity_main;
    }

    /**
     * Restores the selection saved by onSaveInstanceState; a fresh start keeps -1 and the field
     * defaults.
     */
    protected void initBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentSelectedPosition = savedInstanceState.getInt(CURRENT_POSITION, -1);
            isShowToolBar = savedInstanceState.getBoolean(IS_SHOW_TOOLBAR, true);
            isCanSlide = savedInstanceState.getBoolean(IS_CAN_SILDE, false);
            toolBarTitle = savedInstanceState.getInt(TOOLBAR_TITLE, 0);
        }
    }

    protected void initLayout() {
        // Looked up before initBottomBarTabConfig, whose setSelectedBaseInfo writes the tab's
        // title into it.
        toolBarTitleView = (TextView) findViewById(R.id.mainToolBarTitle);
        wellebexToolBar.setTitle("");
        wellebexToolBar.setOnMenuItemClickListener(new MainActivity$1(this));
        // The fragment manager must exist before initBottomBarTabConfig, which selects the first
        // tab and adds its fragment.
        fragmentManager = getSupportFragmentManager();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Unregistered in onDestroy, as is the online status callback below.
        EventBus.getDefault().register(this);
        // Logged in elsewhere: the IM kicks this login out (onIMLogout).
        MultimediaIMForNeteaseController.getInstance().addOnlineStatusCallBack(this);
        // Tabs come before data: initViewData's badge refresh needs the messageBadge this creates.
        initBottomBarTabConfig();
        initViewListener();
        initViewData();
    }

    private void initViewListener() {
        mainBarCodeBtn.setOnClickListener(new MainActivity$3(this));
        mainVisitBtn.setDelegate(new MainActivity$2(this));
    }

    /**
     * refreshVisitStatus puts a fresh delegate on the switch, replacing the one initViewListener
     * set.
     */
    private void initViewData() {
        mainVisitBtn.setToggleText(getString(R.string.a1_main_visit_on), getString(R.string.a1_main_visit_off));
        refreshVisitStatus();
        refreshMessageBadge();
        getProdInfoHttp();
    }

    /**
     * Sets the visit switch from the doctor's status as WellebexDoctorManager keeps it, without
     * sending it back to the server. The tab fragments call it when the doctor's info arrives.
     */
    public void refreshVisitStatus() {
        DocBaseInfoRes docInfo = WellebexDoctorManager.getInstance().getDocBaseInfo();
        // Detaching the delegate stops the value change from firing MainActivity$2 and a server
        // update. The switch is on only when the status equals NORMAL; no doctor info means off.
        mainVisitBtn.setDelegate(null);
        mainVisitBtn.setInitToggleValue(docInfo != null
                && UserEnums.DcbStatus.NORMAL.getStatus().equals(docInfo.getDcbStatus()));
        mainVisitBtn.setDelegate(new MainActivity$2(this));
    }

    /**
     * Each return to the screen recounts the badge, checks for an upgrade when online and updates
     * the dynamic config.
     */
    public void onResume() {
        super.onResume();
        refreshMessageBadge();
        checkUpdateInfo();
        new DynamicConfig(this).updateDynamicConfig();
    }

    /**
     * Builds one bar view per tab and picks the start tab. Lists and views are rebuilt from
     * scratch, so a repeated call does not duplicate tabs; a null or empty config leaves the bar
     * empty and selects nothing.
     */
    private void initBottomBarTabConfig() {
        tabConfigList = BottomBarTabConfig.getBarTabConfig(this);
        fragmentClassList = new ArrayList<String>();
        fragmentLoginPowerList = new ArrayList<Boolean>();
        mainBarGroup.removeAllViews();
        if (tabConfigList == null || tabConfigList.isEmpty()) {
            return;
        }
        // The last tab the config marks selected wins; with none marked, the first tab is home.
        // Example: three tabs with the second marked give homePosition 1.
        homePosition = 0;
        for (int i = 0; i < tabConfigList.size(); i++) {
            BottomBarTabConfigEntity tabInfo = tabConfigList.get(i);
            fragmentClassList.add(tabInfo.getFragmentClass());
            fragmentLoginPowerList.add(tabInfo.isNeedLogined());
            View tabView = getLayoutInflater().inflate(R.layout.a1_main_item_bottom_tab, mainBarGroup, false);
            ImageView tabLogo = (ImageView) tabView.findViewById(R.id.mainTabLogo);
            tabLogo.setImageResource(tabInfo.getTabLogo());
            ((TextView) tabView.findViewById(R.id.mainTabName)).setText(tabInfo.getTabName());
            tabView.setOnClickListener(new BarTabClickListener(i, tabInfo));
            mainBarGroup.addView(tabView);
            if (tabInfo.isSelected()) {
                homePosition = i;
            }
            if (tabInfo.getTabCode() == MESSAGE_TAB_CODE) {
                messageBadge = new BadgeView(this, tabLogo);
            }
        }
        // A restored position in range keeps its restored toolbar settings. Otherwise the intent's
        // tab position is tried, then home: with three tabs, a saved -1 and an extra of 5,
        // position becomes homePosition and that tab's config sets the toolbar.
        int position = currentSelectedPosition;
        if (position < 0 || position >= tabConfigList.size()) {
            // No saved state: the tab the caller asks for, else the config's selected one.
            position = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_TAB_POSITION, homePosition);
            if (position < 0 || position >= tabConfigList.size()) {
                position = homePosition;
            }
            BottomBarTabConfigEntity tabInfo = tabConfigList.get(position);
            toolBarTitle = tabInfo.getToolBarTitle();
            isShowToolBar = tabInfo.isShowToolBar();
            isCanSlide = tabInfo.isCanSlide();
        }
        setSelectedBaseInfo(position);
        setSelectedTab(position);
    }

    /**
     * The home tab shows the top button layout and no menu; every other tab gets the QR code menu.
     * menuBtn is cleared because the old menu views are gone.
     */
    private void setTitleBarMenu(int position) {
        boolean isHome = position == homePosition;
        mainTopBtnLayout.setVisibility(isHome ? View.VISIBLE : View.GONE);
        wellebexToolBar.getMenu().clear();
        menuBtn = null;
        if (!isHome) {
            wellebexToolBar.inflateMenu(R.menu.a1_main_menu_qr_code);
        }
    }

    private void setSelectedTab(int position) {
        for (int i = 0; i < mainBarGroup.getChildCount(); i++) {
            mainBarGroup.getChildAt(i).setSelected(i == position);
        }
        // Stored before the fragment change; from now on a click on this tab is ignored as a
        // repeat.
        currentSelectedPosition = position;
        setSelectedFragment(position);
        setTitleBarMenu(position);
    }

    /**
     * Shows one tab's fragment and hides every other tab fragment already added, in one
     * transaction. A fragment not yet added is made by reflection from its class name, which needs
     * a public no-argument constructor, and is added under its tag so the next selection, or a
     * recreated activity, finds and reuses it.
     */
    private void setSelectedFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentClassList.size(); i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAB_FRAGMENT_TAG + i);
            if (fragment != null && i != position) {
                transaction.hide(fragment);
            }
        }
        Fragment current = fragmentManager.findFragmentByTag(TAB_FRAGMENT_TAG + position);
        if (current == null) {
            try {
                current = (Fragment) Class.forName(fragmentClassList.get(position)).newInstance();
            } catch (Exception e) {
                // A tab whose screen is not in the app yet shows the one saying it is being built.
                Ioc.getIoc().getLogger().e(e);
                // Added under the same tag, so later selections reuse this placeholder without
                // trying the class again.
                current = new DevelopingFragment();
            }
            transaction.add(R.id.mainGroupView, current, TAB_FRAGMENT_TAG + position);
        } else {
            transaction.show(current);
        }
        // Allows the commit after onSaveInstanceState, at the cost of this change being lost if
        // the state was already saved.
        transaction.commitAllowingStateLoss();
    }

    private void checkUpdateInfo() {
        // Skipped offline; the next onResume tries again.
        if (BridgeUtil.isConnNet(this)) {
            getUpdateInfoHttp();
        }
    }

    private void getUpdateInfoHttp() {
        BridgeUtil.getUpgradeMsgHttp(this);
    }

    /**
     * Sends the switch's new state to the server, unless the cached status is STOPPED or FREEZE.
     */
    private void getDcbStatusHttp() {
        DocBaseInfoRes docInfo = WellebexDoctorManager.getInstance().getDocBaseInfo();
        String current = docInfo == null ? null : docInfo.getDcbStatus();
        if (UserEnums.DcbStatus.STOPPED.getStatus().equals(current) || UserEnums.DcbStatus.FREEZE.getStatus().equals(current)) {
            // A stopped or frozen service cannot take visits: the switch goes back and says why.
            refreshVisitStatus();
            showDcbStatusStopDialog();
            return;
        }
        // Switch on asks for NORMAL, off for PAUSE; MainActivity$5 keeps the asked status to store
        // it or to put the switch back.
        String dcbStatus = mainVisitBtn.getToggleValue()
                ? UserEnums.DcbStatus.NORMAL.getStatus() : UserEnums.DcbStatus.PAUSE.getStatus();
        MainRequestManager.updateDcbStatus(this, dcbStatus, new MainActivity$5(this, dcbStatus));
    }

    private void showDcbStatusStopDialog() {
        // The dialog waits for the hotline request; MainActivity$7 shows it on success or failure
        // alike.
        SystemRequestManager.getSysParam(this, SystemEnums.ParamCode.HOTLINE.getParamCode(), new MainActivity$7(this));
    }

    /**
     * Reads toolBarTitle and isShowToolBar from the fields, so callers set those first.
     */
    private void setSelectedBaseInfo(int position) {
        // setText(int) with 0 would throw Resources.NotFoundException, so 0 clears the title
        // instead.
        if (toolBarTitle != 0) {
            toolBarTitleView.setText(toolBarTitle);
        } else {
            toolBarTitleView.setText("");
        }
        wellebexToolBar.setVisibility(isShowToolBar ? View.VISIBLE : View.GONE);
    }

    /**
     * Fills the QR card of the popup: the doctor's name, hospital and the QR image of the
     * doctor's QR content.
     */
    private void showQrCodeView() {
        if (qrCodeView == null) {
            qrCodeView = getLayoutInflater().inflate(R.layout.a1_main_popup_qr_code, null);
        }
        DocBaseInfoRes docInfo = WellebexDoctorManager.getInstance().getDocBaseInfo();
        TextView nameText = (TextView) qrCodeView.findViewById(R.id.mainQrCodeName);
        TextView hosText = (TextView) qrCodeView.findViewById(R.id.mainQrCodeHos);
        ImageView qrImage = (ImageView) qrCodeView.findViewById(R.id.mainQrCodeImage);
        TextView qrText = (TextView) qrCodeView.findViewById(R.id.mainQrCodeText);
        // Without QR content the card shows the manager's doctor name, no hospital, no image and
        // the empty hint.
        if (docInfo == null || TextUtils.isEmpty(docInfo.getQrCodeContent())) {
            nameText.setText(WellebexDoctorManager.getInstance().getDocName());
            hosText.setText("");
            qrImage.setImageBitmap(null);
            qrText.setText(R.string.a1_main_qr_code_empty);
            return;
        }
        nameText.setText(docInfo.getDocName());
        hosText.setText(docInfo.getHosName());
        // 200 dp in pixels: a density of 3.0 gives a 600 px square code.
        int size = (int) (200 * getResources().getDisplayMetrics().density);
        qrImage.setImageBitmap(CreateQrCodeTask.createQrCode(docInfo.getQrCodeContent(), size));
        qrText.setText(R.string.a1_main_qr_code_hint);
    }

    /**
     * Refills the card on each call and creates the popup only once. Focusable and
     * outside-touchable with a background drawable, so a touch outside closes it. With an anchor
     * it drops below it by the offsets; without one it centers on the parent.
     */
    private void showQrCodePopupWindow(ViewGroup parent, View anchor, int x, int y) {
        showQrCodeView();
        if (qrCodePopupWindow == null) {
            qrCodePopupWindow = new PopupWindow(qrCodeView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            qrCodePopupWindow.setOutsideTouchable(true);
            qrCodePopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.wellebex_white_color));
        }
        if (anchor != null) {
            qrCodePopupWindow.showAsDropDown(anchor, x, y);
        } else {
            qrCodePopupWindow.showAtLocation(parent, Gravity.CENTER, x, y);
        }
    }

    protected void onDestroy() {
        // Undoes initLayout's registrations; a popup still showing is dismissed so its window does
        // not outlive the activity.
        EventBus.getDefault().unregister(this);
        MultimediaIMForNeteaseController.getInstance().removeOnlineStatusCallBack(this);
        if (qrCodePopupWindow != null && qrCodePopupWindow.isShowing()) {
            qrCodePopupWindow.dismiss();
        }
        super.onDestroy();
    }

    public void onUserLogout() {
        // finish also cancels the notifications, through the override below.
        finish();
    }

    public void onUserLogin() {
        // A new login may bring other doctor info and other unread messages.
        refreshVisitStatus();
        refreshMessageBadge();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, since the menu is rebuilt on tab changes; on the home tab
            // the lookup finds nothing and menuBtn becomes null.
            View menuView = wellebexToolBar.findViewById(R.id.mainMenuQrCode);
            menuBtn = menuView instanceof ActionMenuItemView ? (ActionMenuItemView) menuView : null;
        }
    }

    public void finish() {
        // Leaving the main screen takes the app's message notifications with it.
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
        super.finish();
    }

    private void refreshMessageBadge() {
        if (messageBadge == null) {
            return;
        }
        // The count is shown up to 99, then capped: 7 gives "7", 150 gives "99+"; 0 or less hides
        // the badge.
        int count = MessageDataBaseUtils.getMessageUnreadCount();
        if (count > 0) {
            messageBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            messageBadge.show();
        } else {
            messageBadge.hide();
        }
    }

    /**
     * Click handler of one bar tab, holding its position and its config entry.
     */
    private class BarTabClickListener extends OnClickEffectiveListener {
        private BottomBarTabConfigEntity tabInfo;

        static {
            fixHelper.fixfunc(new int[]{9854, 1});
        }

        public BarTabClickListener(int position, BottomBarTabConfigEntity tabInfo) {

            this.clickPosition = position;
            this.tabInfo = tabInfo;
        }


        public void onClickEffective(View view) {
            if (tabInfo.isNeedLogined() && !WellebexUserManager.getInstance().isLogin()) {
                // A tab for logged-in users only: a logged-out user goes to login and stays here.
                toLoginJumpIntent();
                return;
            }
            // A click on the tab already shown does nothing.
            if (clickPosition == access$500(MainActivity.this)) {
                return;
            }
            // Same order as at start: settings into the fields, the header from them, then the tab
            // itself.
            access$602(MainActivity.this, tabInfo.getToolBarTitle());
            access$702(MainActivity.this, tabInfo.isShowToolBar());
            access$802(MainActivity.this, tabInfo.isCanSlide());
            access$900(MainActivity.this, clickPosition);
            access$1000(MainActivity.this, clickPosition);
        }

        private int clickPosition;
    }
}
