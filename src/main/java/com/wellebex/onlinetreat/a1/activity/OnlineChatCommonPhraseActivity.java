package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;
import com.wellebex.onlinetreat.a1.listener.CommonPhraseSelectListener;

import java.util.ArrayList;

/**
 * Lists common phrases and gathers the ones picked through commonPhraseListener into
 * selectCommonPhraseList.
 */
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
     * Created along with the activity, so it is never null here. access$000 hands out this same
     * list, not a copy, so changes made through it show up here.
     */
    private ArrayList<String> selectCommonPhraseList = new ArrayList<>();

    static {
        fixHelper.fixfunc(new int[]{10277, 10278, 10279, 10280});
    }

    /**
     * The static access methods let the nested listener classes reach private fields. Each one
     * returns the live field reference.
     */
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

    private native void initCustomView();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * The listeners are instance fields, so they are built during construction, before initLayout
     * runs. Each one holds a reference to this activity.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8180, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{8191, 1});
        }

        @Override
        public native void onClick(View v);
    };

    /**
     * loadData gets the page, the page size and a refresh flag. The page request listener keeps
     * that flag as val$isRefresh.
     */
    PagedListDataModel.PagedListDataHandler pagedListDataHandler = new PagedListDataModel.PagedListDataHandler() {
        static {
            fixHelper.fixfunc(new int[]{8195, 1});
        }

        @Override
        public native void loadData(int currentPage, int pagesize, boolean isRefresh);
    };

    /**
     * 自定义，通过commonPhraseListener监听事件实现多选
     */
    CommonPhraseSelectListener commonPhraseListener = new CommonPhraseSelectListener() {
        static {
            fixHelper.fixfunc(new int[]{8197, 1});
        }

        @Override
        public native void onSelectClick(boolean isSelected,
                                         CommonPhraseRes commPhrase);
    };
}
