package com.wellebex.referral.a1.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.referral.a1.adapter.ReferralAdBooksHosListAdapter;

/**
 * Unlike ReferralAdBooksDocFragment this is no paged-data handler; hosLvList is a plain ListView.
 */
public class ReferralAdBooksHosFragment extends WellebexBaseFragment {

    @InjectView
    private ListView hosLvList;
    private ReferralAdBooksHosListAdapter mAdapter;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{7905, 7906, 7907, 7908});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 设置界面显示UI
     */
    private native void initViewData();

    /** item点击监听 */
    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            // Separate binding for the anonymous listener class; the outer static block does not
            // reach it.
            fixHelper.fixfunc(new int[]{6844, 1});
        }

        @Override
        public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
    };

    public native void getHosListHttp();

}
