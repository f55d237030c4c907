/*
 * Shows one system message: the title and body come from the content JSON in the intent, and the
 * time comes from the date extra. Missing or malformed content falls back to an empty object, so
 * the fields show as empty instead of failing. The body is notiContent, or abstractxt when
 * notiContent is empty.
 */
package com.wellebex.message.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.utils.BridgeUtil;

import org.json.JSONObject;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;

/**
 * 系统消息详情
 */

public class MessageSysDetailActivity extends WellebexBaseActivity {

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
        // Runs at class load. It lists both methods of this class.
        fixHelper.fixfunc(new int[]{7351, 7352});
    }

    /** The stored message's content JSON (title, notiContent, abstractxt) and its time. */
    static final String EXTRA_CONTENT = "content";
    /**
     * Message time as a long; -1 is read when the extra is absent.
     */
    static final String EXTRA_DATE = "date";

    @Override
    protected int getLayoutId() {
        return R.layout.a1_message_activity_sys_detail;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.a1_message_sys_detail_title);
        setWellebexToolBar(wellebexToolBar);
        JSONObject content;
        try {
            // getStringExtra returns null when the extra is absent. new JSONObject then throws,
            // and the catch takes that like any parse error.
            content = new JSONObject(getIntent().getStringExtra(EXTRA_CONTENT));
        } catch (Exception e) {
            content = new JSONObject();
        }
        msgSysTitleTv.setText(content.optString("title", ""));
        // When no date was sent, -1 is passed to formateTime as is.
        msgSysTimeTv.setText(BridgeUtil.formateTime(this, getIntent().getLongExtra(EXTRA_DATE, -1)));
        String text = content.optString("notiContent", "");
        msgSysContentTv.setText(text.length() > 0 ? text : content.optString("abstractxt", ""));
    }

}
