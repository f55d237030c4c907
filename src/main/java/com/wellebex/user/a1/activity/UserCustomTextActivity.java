package com.wellebex.user.a1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.ui.textview.CustomTextView;

/**
 * 个人资料：自定义文本
 */
public class UserCustomTextActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomTextView userCustomTextView;

    private int bizType;
    private String cutomTextContent;

    // 方法实现由 fixHelper 在类加载时按编号绑定
    static {
        // Four numbers, one per native method in this class; a native method left without a bound
        // body throws UnsatisfiedLinkError when called.
        fixHelper.fixfunc(new int[]{8609, 8610, 8611, 8612});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void getBundleData();

    private native void initViewData();

}
