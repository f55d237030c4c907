package com.wellebex.referral.a1.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;

/**
 * The paged data model calls loadData below for each page, so this fragment is its own paging
 * handler.
 */
public class ReferralAdBooksDocFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {

    /** 科室类型 */
    private int sectType;

    @InjectView
    private TextView docTvHosSect;
    /**
     * Boxed ids start as null, not 0; unboxing one that is still unset throws
     * NullPointerException.
     */
    private Long parentId;
    private Long childId;
    /** 请求科室id */
    private Long reqSectId;
    /** 医院id */
    private Long hosId;

    private String parentName;
    private String childName;
    /** 科室名称 */
    private String sectName;
    /** 医院名称 */
    private String hosName;
    @InjectView
    private RefreshAndMoreListView docLvList;

    private PagedListViewDataAdapter<ReferralDocRes> mAdapter;
    private PagedListDataModel<ReferralDocRes> pagedListDataModel;

    @InjectView
    private TextView docTvSelNum;
    private int source;
    /** 科室id */
    private Long sectId;

    // The method bodies are bound natively by the hotfix loader
    static {
        // Runs once at class initialisation, before any instance exists, so the native methods
        // below are bound before first use.
        fixHelper.fixfunc(new int[]{7957, 7958, 7959, 7960, 7961});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 获取数据
     */
    public native void getBundleData();

    /**
     * 设置界面显示UI
     */
    private native void initViewData();

    /** item点击监听 */
    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            // The anonymous listener is a separate class; the outer static block does not bind its
            // native method.
            fixHelper.fixfunc(new int[]{9886, 1});
        }

        @Override
        public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);
    };

    @Override
    public native void loadData(int pageIndex, int pageSize, boolean isRefresh);

}
