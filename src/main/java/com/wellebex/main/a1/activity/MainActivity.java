package com.wellebex.main.a1.activity;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.internal.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.GoHomePageEvent;
import com.wellebex.bridge.event.MessageBadgeEvent;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.main.a1.entity.config.BottomBarTabConfigEntity;
import com.wellebex.multimedia.a1.callback.MultimediaIMOnlineStatusCallBack;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.switchbtn.CustomSwitchButton;
import com.wellebex.ui.viewbadger.BadgeView;

import java.util.List;

/**
 * Home screen that hosts tab content in mainGroupView. It also listens for login changes and for
 * the IM going offline.
 */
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

    private BadgeView messageBadge;

    private NotificationManager notificationManager;

    private FragmentManager fragmentManager;

    private List<String> fragmentClassList;

    private List<Boolean> fragmentLoginPowerList;
    private ActionMenuItemView menuBtn;

    private int toolBarTitle;
    private boolean isShowToolBar;
    private boolean isCanSlide;
    private float alphaTmp;

    public native void setToolBarAlpha(float alpha);

    public native void onIMLogout();

    /**
     * The event bus picks the overload by event type. Each overload is delivered on the main
     * thread.
     */
    public native void onEventMainThread(MessageBadgeEvent event);

    public native void onEventMainThread(MessageListRefreshEvent event);

    public native void onEventMainThread(GoHomePageEvent event);

    protected native void onSaveInstanceState(Bundle outState);

    private native void getProdInfoHttp();

    /**
     * These are bundle keys for the tab and toolbar state. The constant IS_CAN_SILDE is misspelt,
     * but its value is isCanSlide, and saved state depends only on the value.
     */
    private static final String CURRENT_POSITION = "currentPosition";
    private static final String IS_SHOW_TOOLBAR = "isShowToolBar";
    private static final String IS_CAN_SILDE = "isCanSlide";
    private static final String TOOLBAR_TITLE = "toolBarTitle";
    private int currentSelectedPosition;

    static {
        // Runs once at class load, before any native method here can be called.
        fixHelper.fixfunc(new int[]{9551, 9552, 9553, 9554, 9555, 9556, 9557, 9558, 9559, 9560, 9561, 9562, 9563, 9564,
                9565, 9566, 9567, 9568, 9569, 9570, 9571, 9572, 9573, 9574, 9575, 9576, 9577, 9578, 9579, 9580, 9581});
    }

    /**
     * These accessors let the nested listeners reach private fields and methods without widening
     * their visibility.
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

    /**
     * The ...02 accessors assign a field and return the assigned value, so they work inside an
     * expression. For example, access$602(activity, 5) sets toolBarTitle to 5 and returns 5.
     */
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

    protected native int getLayoutId();

    protected native void initBundle(Bundle savedInstanceState);

    protected native void initLayout();

    private native void initViewListener();

    private native void initViewData();

    public native void onResume();

    private native void initBottomBarTabConfig();

    private native void setTitleBarMenu(int position);

    private native void setSelectedTab(int position);

    private native void setSelectedFragment(int position);

    private native void checkUpdateInfo();

    private native void getUpdateInfoHttp();

    private native void getDcbStatusHttp();

    private native void showDcbStatusStopDialog();

    private native void setSelectedBaseInfo(int position);

    private native void showQrCodeView();

    private native void showQrCodePopupWindow(ViewGroup parent, View anchor, int x, int y);

    protected native void onDestroy();

    public native void onUserLogout();

    public native void onUserLogin();

    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native void onWindowFocusChanged(boolean hasFocus);

    public native void finish();

    private native void refreshMessageBadge();

    /**
     * Each instance binds one bottom tab. Its position and config entry are fixed at construction.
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


        public native void onClickEffective(View view);

        private int clickPosition;
    }
}
