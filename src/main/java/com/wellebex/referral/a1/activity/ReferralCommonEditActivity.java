package com.wellebex.referral.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Shared single-field edit screen. Saving starts from the toolbar menu, and the result goes back
 * through setEditResult.
 */
public class ReferralCommonEditActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * Null until assigned.
     */
    private ActionMenuItemView actionMenuItemView;
    /** 公共的编辑界面 */
    @InjectView
    private EditText commonEdit;

    /**
     * The String fields stay null and the numeric fields stay 0 until assigned.
     */
    private String bundleEditContent;
    private String editHint;
    private long rtId;
    /** 标题 */
    private String titleName;

    private int bundleEditMin;

    private int referralType;
    private int caller;

    private String fieldName;

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * 右上角 保存
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            // The listener is an instance field, so each activity object gets its own one, created
            // at construction before any lifecycle method runs.
            fixHelper.fixfunc(new int[]{9159, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    // The native method bodies are bound at runtime by fixHelper.
    static {
        // This runs once at class initialization, before any instance exists or any accessor below
        // is called.
        fixHelper.fixfunc(new int[]{1329, 1330, 1331, 1332, 1333, 1334, 1335, 1336, 1337, 1338, 1339, 1340});
    }

    // Accessors used by the listener classes of this activity.
    static void access$000(ReferralCommonEditActivity activity) {
        activity.setSaveBtnState();
    }

    static void access$100(ReferralCommonEditActivity activity) {
        activity.saveEditContent();
    }

    static void access$200(ReferralCommonEditActivity activity, String content) {
        // The content is passed through exactly as the caller supplies it.
        activity.setEditResult(content);
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void getBundleData();

    private native void initViewData();

    private native void setSaveBtnState();

    /**
     * 保存编辑的内容(根据不同入口处理不同情况下的内容)
     */
    private native void saveEditContent();

    private native void setEditResult(String content);

    private native void saveEditHttp(String content);

    @Override
    protected native void backConfirmEvent();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onDestroy();
}
