package com.wellebex.patient.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 功能描述：修改备注
 */
public class PatientRemarkEditActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText patCommonEdit;

    /**
     * relationId is a long, so ids beyond the int range still fit.
     */
    private String bundleEditContent;
    private long relationId;
    private ActionMenuItemView actionMenuItemView;

    // 方法体由热修复框架在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{1239, 1240, 1241, 1242, 1243, 1244, 1245, 1246, 1247, 1248});
    }

    // 供热修复后的内部类访问私有成员
    static void access$000(PatientRemarkEditActivity activity) {
        // Lets inner listeners refresh the save button state without direct access to the private
        // method.
        activity.setSaveBtnState();
    }

    static void access$100(PatientRemarkEditActivity activity) {
        activity.getDocRemarkHttp();
    }

    @Override
    protected native void initLayout();

    @Override
    protected native int getLayoutId();

    private native void getBundleData();

    private native void initViewData();

    private native void setSaveBtnState();

    private native void getDocRemarkHttp();

    //菜单项被点击的回调事件
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2702, 1});
        }

        // This listener is built by a field initializer, so it already exists before initLayout or
        // any other lifecycle method runs.
        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    //确定为返回按钮
    @Override
    protected native void backConfirmEvent();

    @Override
    protected native void onDestroy();

    @Override
    public native void onUserLogout();

    @Override
    public native void onUserLogin();


}
