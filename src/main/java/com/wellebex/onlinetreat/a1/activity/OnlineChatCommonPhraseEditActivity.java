package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

public class OnlineChatCommonPhraseEditActivity extends WellebexBaseActivity {

    @InjectView
    private RefreshAndMoreListView commonPhraseLv;
    @InjectView
    private TextView addBtn;
    @InjectView
    private Toolbar wellebexToolBar;

    private PagedListViewDataAdapter<CommonPhraseRes> mAdapter;
    private PagedListDataModel<CommonPhraseRes> pagedListDataModel;
    /**
     * access$002 sets this and returns the stored value, so a caller can assign it and use it in
     * one expression.
     */
    private CommonPhraseRes commonPhraseRes;
    /**
     * access$100 reads this dialog and access$102 replaces it. The setter returns what it stores.
     */
    private MaterialDialog deleteDialog;// 删除提示框

    static {
        fixHelper.fixfunc(new int[]{543, 544, 545, 546, 547, 548, 549});
    }

    static CommonPhraseRes access$002(OnlineChatCommonPhraseEditActivity activity, CommonPhraseRes commonPhraseRes) {
        activity.commonPhraseRes = commonPhraseRes;
        return commonPhraseRes;
    }

    static MaterialDialog access$100(OnlineChatCommonPhraseEditActivity activity) {
        return activity.deleteDialog;
    }

    static MaterialDialog access$102(OnlineChatCommonPhraseEditActivity activity, MaterialDialog dialog) {
        activity.deleteDialog = dialog;
        return dialog;
    }

    /**
     * Lets nested listeners trigger the private deleteCommonPhrase.
     */
    static void access$200(OnlineChatCommonPhraseEditActivity activity) {
        activity.deleteCommonPhrase();
    }

    static PagedListDataModel access$300(OnlineChatCommonPhraseEditActivity activity) {
        return activity.pagedListDataModel;
    }

    static PagedListViewDataAdapter access$400(OnlineChatCommonPhraseEditActivity activity) {
        return activity.mAdapter;
    }

    static RefreshAndMoreListView access$500(OnlineChatCommonPhraseEditActivity activity) {
        return activity.commonPhraseLv;
    }

    private native void deleteCommonPhrase();

    private native void initCustomView();

    @Override
    public native void finish();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onDestroy();

    /**
     * Built during construction, so these listeners exist before initLayout runs and capture this
     * activity.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2784, 1});
        }

        @Override
        public native void onClick(View v);
    };

    PagedListDataModel.PagedListDataHandler pagedListDataHandler = new PagedListDataModel.PagedListDataHandler() {
        static {
            fixHelper.fixfunc(new int[]{2736, 1});
        }

        @Override
        public native void loadData(int currentPage, int pagesize, boolean isRefresh);
    };
}
