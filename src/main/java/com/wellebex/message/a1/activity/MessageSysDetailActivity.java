package com.wellebex.message.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;

/**
 * 系统消息详情
 */

public class MessageSysDetailActivity extends WellebexBaseActivity {

    /**
     * These four views are filled by injection, and nothing here assigns them.
     */
    @InjectView
    private TextView msgSysTitleTv;
    @InjectView
    private TextView msgSysTimeTv;
    @InjectView
    private TextView msgSysContentTv;
    @InjectView
    private Toolbar wellebexToolBar;

    // 本类方法的实现在类加载时由 fixHelper 注册
    static {
        // Runs at class load. Both methods of this class are native and depend on it.
        fixHelper.fixfunc(new int[]{7351, 7352});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

}
