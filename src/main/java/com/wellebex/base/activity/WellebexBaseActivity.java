package com.wellebex.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.abs.manager.HttpManager;
import com.wellebex.base.util.Toastor;
import com.wellebex.base.util.ViewInjector;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.viewbadger.BadgeView;

/**
 * The screen every activity extends. onCreate puts the screen's layout (getLayoutId) into the
 * base frame, fills its @InjectView fields, then calls initBundle and initLayout. The frame has
 * the empty, fail and loading states (setViewByStatus, endProgress) and a toolbar of its own,
 * hidden unless a screen shows it. A screen that is an IUserStatusListener hears of login and
 * logout while it exists.
 */
public abstract class WellebexBaseActivity extends AppCompatActivity {

    public static final int SUCCESS_VIEW = StateViews.SUCCESS_VIEW;
    public static final int EMPTY_VIEW = StateViews.EMPTY_VIEW;
    public static final int FAIL_VIEW = StateViews.FAIL_VIEW;

    protected Toastor mToastor;
    /** The title view of the screen's toolbar. */
    protected TextView toolBarTitleView;

    private StateViews stateViews;
    private Toolbar baseToolBar;
    private TextView baseToolBarRightView;
    private BadgeView messageBadge;
    /** The layout's own toolbar, moved out of the body above it (setContentViewAndInjectViews). */
    private View ownToolBar;

    protected abstract int getLayoutId();

    protected abstract void initLayout();

    /**
     * savedInstanceState is null on first creation; runs after the layout exists.
     */
    protected void initBundle(Bundle savedInstanceState) {
    }

    /**
     * The user backs out (back key, toolbar navigation): closes the screen unless a screen
     * steps in.
     */
    protected void backConfirmEvent() {
        finish();
    }

    protected String getTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToastor = new Toastor(this);
        ActivityManager.getActivityManager().pushActivity(this);
        if (this instanceof IUserStatusListener) {
            WellebexJTApplication.getInstance().addUserStatusListener((IUserStatusListener) this);
        }
        super.setContentView(R.layout.wellebex_base_activity);
        baseToolBar = (Toolbar) findViewById(R.id.wellebexBaseToolBar);
        baseToolBarRightView = (TextView) findViewById(R.id.wellebexBaseToolBarRight);
        toolBarTitleView = (TextView) findViewById(R.id.wellebexBaseToolBarTitle);
        baseToolBar.setTitle("");
        baseToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backConfirmEvent();
            }
        });
        stateViews = new StateViews(findViewById(R.id.wellebexBaseContainer));
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentViewAndInjectViews(layoutId);
        }
        initBundle(savedInstanceState);
        initLayout();
    }

    /**
     * Puts the layout into the screen's body (in place of what was there) and fills the
     * @InjectView fields from it. The layout's own toolbar (R.id.wellebexToolBar, the first child
     * of a vertical LinearLayout) moves out of the body to just above it, so it stays shown over
     * the empty and fail views.
     */
    public void setContentViewAndInjectViews(int layoutResId) {
        ViewGroup content = stateViews.getContent();
        content.removeAllViews();
        if (ownToolBar != null) {
            ((ViewGroup) ownToolBar.getParent()).removeView(ownToolBar);
            ownToolBar = null;
        }
        getLayoutInflater().inflate(layoutResId, content, true);
        ViewInjector.inject(this, content, WellebexBaseActivity.class);
        View bar = content.findViewById(R.id.wellebexToolBar);
        ViewGroup parent = bar == null ? null : (ViewGroup) bar.getParent();
        if (parent instanceof LinearLayout && ((LinearLayout) parent).getOrientation() == LinearLayout.VERTICAL
                && parent.indexOfChild(bar) == 0) {
            parent.removeView(bar);
            View container = findViewById(R.id.wellebexBaseContainer);
            ViewGroup frame = (ViewGroup) container.getParent();
            frame.addView(bar, frame.indexOfChild(container));
            ownToolBar = bar;
        }
    }

    @Override
    protected void onDestroy() {
        if (this instanceof IUserStatusListener) {
            WellebexJTApplication.getInstance().removeUserStatusListener((IUserStatusListener) this);
        }
        HttpManager httpManager = Ioc.getIoc().getHttpManager();
        if (httpManager != null) {
            httpManager.cancelRequest(this);
        }
        ActivityManager.getActivityManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            backConfirmEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /** The action bar's back arrow (home) backs out as the back key does. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backConfirmEvent();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // ------------------------------------------------------------------ toolbar

    /** The frame's own toolbar (hidden unless shown). */
    public Toolbar getBaseToolBar() {
        return baseToolBar;
    }

    public TextView getToolBarTitleView() {
        return toolBarTitleView;
    }

    /** The text view at the right end of the frame's toolbar. */
    public TextView getBaseToolBarRightView() {
        return baseToolBarRightView;
    }

    /**
     * Makes the layout's toolbar the action bar; its navigation button (the app's back icon when
     * the layout gives none) backs out.
     */
    public void setWellebexToolBar(Toolbar toolbar) {
        if (toolbar.getNavigationIcon() == null) {
            toolbar.setNavigationIcon(R.drawable.hs_ctb_back_icon);
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backConfirmEvent();
            }
        });
    }

    /** Whether the screen itself called setTitle: only then does the activity title reach the toolbar. */
    private boolean titleGiven;

    @Override
    public void setTitle(CharSequence title) {
        titleGiven = true;
        super.setTitle(title);
    }

    /**
     * Start-up passes the activity label here after initLayout; it would replace the title the
     * screen gave its toolbar, so only a screen's own setTitle goes on, to its layout's toolbar
     * when that is not the action bar.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        if (!titleGiven) {
            return;
        }
        super.onTitleChanged(title, color);
        View toolbar = findViewById(R.id.wellebexToolBar);
        if (getSupportActionBar() == null && toolbar instanceof Toolbar) {
            ((Toolbar) toolbar).setTitle(title);
        }
    }

    /** The badge of the toolbar's message item (R.id.toolbar_message_label). */
    public BadgeView getMessageBadge() {
        if (messageBadge == null) {
            setMessageBadge(new BadgeView(this));
        }
        return messageBadge;
    }

    /**
     * Puts badge on the toolbar's message item, when the screen has one.
     */
    public void setMessageBadge(BadgeView badge) {
        messageBadge = badge;
        View target = findViewById(R.id.toolbar_message_label);
        if (badge != null && target != null && badge.getTarget() == null) {
            badge.setTargetView(target);
        }
    }

    /**
     * colorRes: the screen's background colour; informStatusBar: the status bar takes it too.
     */
    public void setBackcolorAndInformStatusBar(int colorRes, boolean informStatusBar) {
        int color = getResources().getColor(colorRes);
        getWindow().getDecorView().setBackgroundColor(color);
        if (informStatusBar) {
            getWindow().setStatusBarColor(color);
        }
    }

    // ------------------------------------------------------------------ states

    public View setViewByStatus(int status) {
        return stateViews.setViewByStatus(status);
    }

    public TextView getEmptyTextView() {
        return stateViews.getEmptyTextView();
    }

    public void setCustomEmptyView(View view) {
        stateViews.setCustomEmptyView(view);
    }

    /** Shows the loading indicator until endProgress. */
    public void startProgress() {
        stateViews.startProgress();
    }

    public void endProgress() {
        stateViews.endProgress();
    }

    // ------------------------------------------------------------------ toasts

    public Toastor getToastor() {
        return mToastor;
    }

    public void showToast(String text) {
        mToastor.showToast(text);
    }

    public void showToast(int resId) {
        mToastor.showToast(resId);
    }

    public void makeText(String text) {
        mToastor.showToast(text);
    }

    // ------------------------------------------------------------------ navigation

    public Context getActContext() {
        return this;
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /** Opens the login screen. */
    public void toLoginJumpIntent() {
        Intent intent = new Intent();
        intent.setClassName(this, WellebexJTApplication.LOGIN_ACTIVITY_CLASS);
        startActivity(intent);
    }

    /** Starts intent when the user is logged in, else opens the login screen. */
    public void startActivityWithLogin(Intent intent) {
        if (WellebexUserManager.getInstance().isLogin()) {
            startActivity(intent);
        } else {
            toLoginJumpIntent();
        }
    }

    /** Whether the hidden developer screen may open from this screen. */
    public boolean isEnableDebugActivity() {
        return false;
    }
}
