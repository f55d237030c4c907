package com.wellebex.user.a1.activity;

import android.support.v7.internal.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.individual.FrequencyPriceRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * 功能：个性化服务详情
 */
public class UserIndividualityDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    private ActionMenuItemView deleteMenu;

    @InjectView
    private EditText serviceNameEt;
    @InjectView
    private EditText serviceIntroEt;
    private String serviceName;
    private String serviceIntroduction;
    private String dcbId;

    //频率价格列表
    private List<FrequencyPriceRes> frequencyPriceList;
    //保存按钮
    @InjectView
    private TextView saveBtn;
    //频率价格容器1
    @InjectView
    private LinearLayout freqPriceContainerOne;
    //频率价格容器2
    @InjectView
    private LinearLayout freqPriceContainerTwo;
    //频率价格容器3
    @InjectView
    private LinearLayout freqPriceContainerThree;

    private MaterialDialog saveRemindDialog;
    private MaterialDialog deleteRemindDialog;

    /**
     * By the TextWatcher contract, only afterTextChanged may edit the text, and an edit made there
     * calls this watcher again.
     */
    TextWatcher textWatcher = new TextWatcher() {
        // 注册由热修复提供实现的 native 方法
        static {
            fixHelper.fixfunc(new int[]{1523, 1524, 1525});
        }

        @Override
        public native void afterTextChanged(Editable editable);

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);

        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);
    };

    /**
     * filter returns null to keep source[start, end) as typed, an empty string to drop it, or a
     * replacement sequence.
     */
    InputFilter[] inputFilters = {new InputFilter() {
        // 注册由热修复提供实现的 native 方法
        static {
            fixHelper.fixfunc(new int[]{1401, 1});
        }

        @Override
        public native CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend);
    }};

    View.OnClickListener onClickListener = new View.OnClickListener() {
        // 注册由热修复提供实现的 native 方法
        static {
            fixHelper.fixfunc(new int[]{1413, 1});
        }

        @Override
        public native void onClick(View view);
    };

    // 注册由热修复提供实现的 native 方法
    static {
        // Works like the other registration blocks: every native method of this class depends on
        // this block having run first.
        fixHelper.fixfunc(new int[]{7324, 7325, 7326, 7327, 7328, 7329, 7330, 7331, 7332, 7333, 7334, 7335, 7336, 7337,
                7338, 7339, 7340, 7341, 7342, 7343, 7344, 7345, 7346, 7347});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void getIndiServiceData();

    private native void getIndividualService();

    private native void setIndiServiceData();

    /**
     * There are exactly three fixed containers, and each one shows one FrequencyPriceRes;
     * getFreqPrice reads a container back into that type.
     */
    private native void setFreqPrice(LinearLayout freqPriceContainer, FrequencyPriceRes priceRes);

    private native FrequencyPriceRes getFreqPrice(LinearLayout freqPriceContainer);

    private native List<FrequencyPriceRes> getFreqPriceList();

    private native boolean getCheckStatus(LinearLayout freqPriceContainer);

    private native void setAddBtnStatus();

    private native void setImageView(ImageView imageView);

    private native boolean checkInfo();

    private native void saveOrUpdataIndividualService();

    private native void deleteIndividualService();

    private native void initViewData();

    private native boolean isNeedSaveRemind();

    @Override
    protected native void backConfirmEvent();

    private native void saveRemind();

    private native void deleteRemind();

    private native void getBundleData();

    @Override
    protected native void onDestroy();

    @Override
    public native void finish();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
