package com.wellebex.onlinetreat.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * 添加或更新常用用语
 */
public class OnlineChatCommonPhraseAddOrAlterActivity extends
        WellebexBaseActivity {

    @InjectView
    private EditText CommonPhraseEt;
    @InjectView
    private TextView hintTxt;
    @InjectView
    private Toolbar wellebexToolBar;

    private MaterialDialog saveRemindDialog;// 提示保存对话框
    private ActionMenuItemView saveMenu;

    /**
     * Both fields are boxed and may be null, so check them before unboxing.
     */
    private Long commonPhraseId;// 常用用语id
    private Integer commonPhraseSeq;// 常用用语顺序
    private boolean isAdd;// 判断是修改还是添加
    /**
     * The text before editing. access$100 exposes it so listeners can compare it with the current
     * text.
     */
    private String beforeCommonPhrase;// 更改前常用用语

    static {
        fixHelper.fixfunc(new int[]{7814, 7815, 7816, 7817, 7818, 7819, 7820, 7821});
    }

    /**
     * Static accessors let the nested listeners reach private members. access$200 and access$400
     * call private methods rather than reading fields.
     */
    static EditText access$000(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        return activity.CommonPhraseEt;
    }

    static String access$100(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        return activity.beforeCommonPhrase;
    }

    static void access$200(OnlineChatCommonPhraseAddOrAlterActivity activity, String commonPhrase) {
        activity.addOrUpdateCommonPhrase(commonPhrase);
    }

    static TextView access$300(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        return activity.hintTxt;
    }

    static void access$400(OnlineChatCommonPhraseAddOrAlterActivity activity, boolean enabled) {
        activity.setSaveMenu(enabled);
    }

    /**
     * Returns the current dialog reference. Callers should expect null if the dialog has not been
     * created yet.
     */
    static MaterialDialog access$500(OnlineChatCommonPhraseAddOrAlterActivity activity) {
        return activity.saveRemindDialog;
    }

    private native void addOrUpdateCommonPhrase(String commonPhrase);

    private native boolean getBundleDate();

    private native void initCustomView();

    private native void setSaveMenu(boolean enabled);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    protected native void onDestroy();

    /**
     * 监听actionmenu
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{1232, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    @Override
    protected native void backConfirmEvent();

    /**
     * 判断内容是否改变
     */
    TextWatcher textWatcher = new TextWatcher() {
        static {
            fixHelper.fixfunc(new int[]{1464, 1465, 1466});
        }

        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count,
                int after);

        @Override
        public native void afterTextChanged(Editable s);
    };
}
