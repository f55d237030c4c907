/*
 * Manages the user's common phrases in a paged, refreshable list. Tapping a row opens the alter
 * screen, the add button opens it in add mode, and a long press asks to delete the row. Any
 * RESULT_OK coming back reloads the list from page one. finish always reports RESULT_OK, so the
 * picker that opened this screen reloads as well. The static access methods give the listener
 * classes in separate files access to private state.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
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
     * Phrase chosen by the last long press; deleteCommonPhrase reads it, so it must be set before
     * the delete dialog's confirm button is clicked.
     */
    private CommonPhraseRes commonPhraseRes;
    private MaterialDialog deleteDialog;// 删除提示框

    static {
        fixHelper.fixfunc(new int[]{543, 544, 545, 546, 547, 548, 549});
    }

    /**
     * Assigns the field and returns the same value, so a call can be used inside an expression.
     */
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

    /**
     * The reply, handled by OnlineChatCommonPhraseEditActivity$6, carries a fresh page that
     * replaces the list.
     */
    private void deleteCommonPhrase() {
        ConsultationRequestManager.deleteCommonPhrase(this, commonPhraseRes.getCommonPhraseId(), new OnlineChatCommonPhraseEditActivity$6(this));
    }

    /**
     * Creates the adapter and the model that initLayout's firstLoadData needs;
     * pagedListDataHandler fetches pages and answers the refresh and load-more gestures.
     */
    private void initCustomView() {
        getBaseToolBar().setVisibility(View.GONE);
        wellebexToolBar.setTitle(R.string.wellebex_onlinetreat_common_phrase_edit_title);
        addBtn.setOnClickListener(clickListener);
        mAdapter = new PagedListViewDataAdapter<CommonPhraseRes>(new OnlineChatCommonPhraseEditActivity$1(this));
        pagedListDataModel = new PagedListDataModel<CommonPhraseRes>(pagedListDataHandler);
        pagedListDataModel.setPageSize(OnlinetreatChatContants.COMMONS_PAGE_SIZE);
        mAdapter.setListDataModel(pagedListDataModel);
        commonPhraseLv.setAdapter(mAdapter);
        commonPhraseLv.setOnRefreshAndLoadMoreListener(pagedListDataHandler);
        // A tap edits a phrase and a long press deletes one.
        commonPhraseLv.setOnItemClickListener(new OnlineChatCommonPhraseEditActivity$2(this));
        commonPhraseLv.setOnItemLongClickListener(new OnlineChatCommonPhraseEditActivity$3(this));
    }

    @Override
    public void finish() {
        // Every exit, including back, returns RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_onlinetreat_activity_online_chat_common_phrase_edit;
    }

    @Override
    protected void initLayout() {
        initCustomView();
        pagedListDataModel.firstLoadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful save in the alter screen reloads the list; a discarded edit leaves the
        // default cancelled result, so the current list is kept.
        if (resultCode == RESULT_OK) {
            pagedListDataModel.firstLoadData();
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the activity's window goes away.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        super.onDestroy();
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{2784, 1});
        }

        @Override
        public void onClick(View v) {
            // Opens the alter screen in add mode, which needs no id.
            if (v == addBtn) {
                Intent intent = new Intent(OnlineChatCommonPhraseEditActivity.this, OnlineChatCommonPhraseAddOrAlterActivity.class);
                intent.putExtra("isAdd", true);
                startActivityForResult(intent, OnlinetreatChatContants.REQUEST_CODE_EDIT_COMMON_WORDS);
            }
        }
    };

    /**
     * Page loads go through this handler, and OnlineChatCommonPhraseEditActivity$5$1 reports their
     * results back to the model and the list.
     */
    PagedListDataModel.PagedListDataHandler pagedListDataHandler = new OnlineChatCommonPhraseEditActivity$5(this);
}
