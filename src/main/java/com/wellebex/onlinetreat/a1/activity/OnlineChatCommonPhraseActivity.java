/*
 * Lets the user pick one or more common phrases from a paged, refreshable list and return them to
 * the caller. Rows report check changes through commonPhraseListener into selectCommonPhraseList,
 * and the send button is enabled only while that list has entries. Send returns the list in an
 * Intent with RESULT_OK. The toolbar menu opens the edit screen for a result; when it returns, the
 * selection is cleared and the list is reloaded from page one. The static access methods give the
 * listener classes in separate files access to private fields.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.onlinetreat.a1.listener.CommonPhraseSelectListener;

import java.util.ArrayList;

public class OnlineChatCommonPhraseActivity extends WellebexBaseActivity {
    @InjectView
    private RefreshAndMoreListView commonPhraseLv;
    @InjectView
    private TextView sendBtn;
    @InjectView
    private Toolbar wellebexToolBar;

    private PagedListViewDataAdapter<CommonPhraseRes> mAdapter;
    private PagedListDataModel<CommonPhraseRes> pagedListDataModel;
    /**
     * Texts of the checked phrases in the order they were checked; two rows with the same text add
     * two entries, and unchecking one removes only the first match.
     */
    private ArrayList<String> selectCommonPhraseList = new ArrayList<>();

    static {
        fixHelper.fixfunc(new int[]{10277, 10278, 10279, 10280});
    }

    static ArrayList access$000(OnlineChatCommonPhraseActivity activity) {
        return activity.selectCommonPhraseList;
    }

    static PagedListDataModel access$100(OnlineChatCommonPhraseActivity activity) {
        return activity.pagedListDataModel;
    }

    static PagedListViewDataAdapter access$200(OnlineChatCommonPhraseActivity activity) {
        return activity.mAdapter;
    }

    static RefreshAndMoreListView access$300(OnlineChatCommonPhraseActivity activity) {
        return activity.commonPhraseLv;
    }

    static TextView access$400(OnlineChatCommonPhraseActivity activity) {
        return activity.sendBtn;
    }

    /**
     * Must run before firstLoadData, since it creates pagedListDataModel; the base toolbar is
     * hidden and the layout's own toolbar is used instead.
     */
    private void initCustomView() {
        getBaseToolBar().setVisibility(View.GONE);
        wellebexToolBar.setTitle(R.string.wellebex_onlinetreat_common_phrase_title);
        wellebexToolBar.inflateMenu(R.menu.a1_onlinetreat_menu_common_phrase);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // Send starts disabled and is enabled again only by commonPhraseListener once something is
        // selected.
        sendBtn.setEnabled(false);
        sendBtn.setOnClickListener(clickListener);
        mAdapter = new PagedListViewDataAdapter<CommonPhraseRes>(new OnlineChatCommonPhraseActivity$1(this));
        // pagedListDataHandler fetches pages for the model, and, once set on the list below, it
        // also answers the refresh and load-more gestures.
        pagedListDataModel = new PagedListDataModel<CommonPhraseRes>(pagedListDataHandler);
        pagedListDataModel.setPageSize(OnlinetreatChatContants.COMMONS_PAGE_SIZE);
        mAdapter.setListDataModel(pagedListDataModel);
        commonPhraseLv.setAdapter(mAdapter);
        commonPhraseLv.setOnRefreshAndLoadMoreListener(pagedListDataHandler);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_onlinetreat_activity_online_chat_common_phrase;
    }

    @Override
    protected void initLayout() {
        initCustomView();
        // Loads the first page only after the model exists.
        pagedListDataModel.firstLoadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the edit screen reloads the list, whatever its result code, because
        // phrases may have been changed or deleted; old selections and the send button state are
        // reset to match.
        if (requestCode == OnlinetreatChatContants.REQUEST_CODE_EDIT_COMMON_WORDS) {
            selectCommonPhraseList.clear();
            sendBtn.setEnabled(false);
            pagedListDataModel.firstLoadData();
        }
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8180, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Opens the edit screen for any menu item, because the item id is not checked.
            startActivityForResult(new Intent(OnlineChatCommonPhraseActivity.this, OnlineChatCommonPhraseEditActivity.class), OnlinetreatChatContants.REQUEST_CODE_EDIT_COMMON_WORDS);
            return true;
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8191, 1});
        }

        @Override
        public void onClick(View v) {
            // Does nothing while the selection is empty, even if the button was somehow clicked.
            if (v == sendBtn && !selectCommonPhraseList.isEmpty()) {
                Intent data = new Intent();
                // The caller reads the chosen phrase texts under BUNDLE_DATA_COMMON_PHRASE_LIST.
                data.putStringArrayListExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE_LIST, selectCommonPhraseList);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    };

    /**
     * Page loads go through this handler, and OnlineChatCommonPhraseActivity$4$1 reports their
     * results back to the model and the list.
     */
    PagedListDataModel.PagedListDataHandler pagedListDataHandler = new OnlineChatCommonPhraseActivity$4(this);

    /**
     * 自定义，通过commonPhraseListener监听事件实现多选
     */
    CommonPhraseSelectListener commonPhraseListener = new CommonPhraseSelectListener() {
        static {
            fixHelper.fixfunc(new int[]{8197, 1});
        }

        @Override
        public void onSelectClick(boolean isSelected,
                                         CommonPhraseRes commPhrase) {
            // Adds the phrase's content when it is checked and removes it when it is unchecked,
            // then decides again whether send is allowed.
            if (isSelected) {
                selectCommonPhraseList.add(commPhrase.getContent());
            } else {
                selectCommonPhraseList.remove(commPhrase.getContent());
            }
            sendBtn.setEnabled(!selectCommonPhraseList.isEmpty());
        }
    };
}
