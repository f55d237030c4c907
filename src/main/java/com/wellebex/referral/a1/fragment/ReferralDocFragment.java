package com.wellebex.referral.a1.fragment;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;
import com.wellebex.referral.a1.viewholder.ReferralDocListViewHolder;

import java.util.List;

/**
 * Serves both as the paged data model's handler and as the row click target of
 * ReferralDocListViewHolder.
 */
public class ReferralDocFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler, ReferralDocListViewHolder.DocItemViewClickListener {

    /** 科室类型 */
    private int sectType;

    @InjectView
    private TextView docTvHosSect;
    private Long parentId;
    private Long childId;
    /**
     * Boxed ids start as null, not 0; unboxing an unset one throws NullPointerException.
     */
    private Long reqSectId;
    /** 医院id */
    private Long hosId;

    private String parentName;
    private String childName;
    private String sectName;
    /** 医院名称 */
    private String hosName;
    @InjectView
    private RefreshAndMoreListView docLvList;
    /**
     * Not injected like the other views, so it is null until set in code.
     */
    private View emptyView;
    private PagedListViewDataAdapter<ReferralDocRes> mAdapter;
    private PagedListDataModel<ReferralDocRes> pagedListDataModel;
    private int source;
    /** 科室id */
    private Long sectId;

    @InjectView
    private TextView docTvSelNum;

    // The method bodies are bound natively by the hotfix loader
    static {
        // Runs once at class initialisation, so every native method below is bound before any
        // instance uses it.
        fixHelper.fixfunc(new int[]{9471, 9472, 9473, 9474, 9475, 9476, 9477, 9478, 9479});
    }

    /**
     * 按科室类型（sectType）创建医生列表
     */
    public static ReferralDocFragment getInstance(int sectType) {
        ReferralDocFragment fragment = new ReferralDocFragment();
        fragment.sectType = sectType;
        return fragment;
    }

    /**
     * 选中的医生改变后重绘列表
     */
    public void refreshData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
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

    private native void initListView();

    @Override
    public native void loadData(int pageIndex, int pageSize, boolean isRefresh);

    /** 返回所有数据 */
    public native List<ReferralDocRes> getDocList();

    @Override
    public native void onItemSelected(int position, ReferralDocRes doc);

    @Override
    public native void gotoDocDetail(int position, ReferralDocRes doc);
}
