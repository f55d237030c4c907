/*
 * Shows one block of text under a toolbar title, both taken from the launching Intent. initLayout
 * runs its steps in order: bind the toolbar, read the extras, then fill the view. When the "value"
 * extra is null or empty, the text falls back to a string resource chosen by the "bizType" extra,
 * and any code other than agreement or statement gets the help text.
 */
package com.wellebex.user.a1.activity;

import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.UserEnums;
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
        // Four numbers, one per method in this class whose body the packer stripped.
        fixHelper.fixfunc(new int[]{8609, 8610, 8611, 8612});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_custom_text;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        getBundleData();
        initViewData();
    }

    private void getBundleData() {
        // A missing "bizType" extra defaults to the UseHelp code, which lands in the help-text
        // branch of initViewData.
        bizType = getIntent().getIntExtra("bizType", UserEnums.UserBizType.UseHelp.getCode());
        cutomTextContent = getIntent().getStringExtra("value");
        wellebexToolBar.setTitle(getIntent().getStringExtra("title"));
    }

    private void initViewData() {
        // 没有带内容时显示本业务的默认文本
        if (cutomTextContent == null || cutomTextContent.length() == 0) {
            // Only the agreement and statement codes get their own text; every other code falls
            // through to the help string.
            if (bizType == UserEnums.UserBizType.Agreement.getCode()) {
                cutomTextContent = getString(R.string.user_custom_text_agreement);
            } else if (bizType == UserEnums.UserBizType.Statement.getCode()) {
                cutomTextContent = getString(R.string.user_custom_text_statement);
            } else {
                cutomTextContent = getString(R.string.user_custom_text_help);
            }
        }
        userCustomTextView.setText(cutomTextContent);
    }

}
