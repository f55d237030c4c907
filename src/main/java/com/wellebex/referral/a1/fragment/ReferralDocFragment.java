/*
 * Lists the doctors of the target hospital as a paged list in which the user ticks doctors for a
 * referral, inside ReferralDocListActivity. getBundleData takes the hospital and department from
 * the activity's ReferralTransfer. initViewData shows them along with the selected count, and
 * initListView builds the adapter and the data model and starts the first load. Each page request
 * goes through loadData and comes back through ReferralDocHttpListener to onDocsLoaded or
 * onDocsFail. Row holders call back into onItemSelected and gotoDocDetail. The casts require the
 * host activity to be a ReferralDocListActivity that also implements ReferralDocInterface.
 */
package com.wellebex.referral.a1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.referral.a1.activity.ReferralDocDetailActivity;
import com.wellebex.referral.a1.activity.ReferralDocListActivity;
import com.wellebex.referral.a1.listener.ReferralDocInterface;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;
import com.wellebex.referral.a1.viewholder.ReferralDocListViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ReferralDocFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler, ReferralDocListViewHolder.DocItemViewClickListener {

    /** 科室类型 */
    private int sectType;

    @InjectView
    private TextView docTvHosSect;
    private Long parentId;
    private Long childId;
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
        // Before initListView has run there is no adapter, so the call does nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_fragment_doc;
    }

    @Override
    protected void initLayout() {
        getBundleData();
        initViewData();
        initListView();
    }

    /**
     * 获取数据
     */
    public void getBundleData() {
        ReferralTransfer transfer = ((ReferralDocListActivity) mParent).getReferralTransfer();
        hosId = transfer.getToHosId();
        hosName = transfer.getToHosName();
        sectId = transfer.getToSectId();
        sectName = transfer.getToSectName();
        parentId = transfer.getToConsSectId1();
        parentName = transfer.getToConsSectName1();
        childName = transfer.getToConsSectName2();
        // The source comes from the activity's intent and is 0 when that extra is absent.
        source = mParent.getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, 0);
    }

    /**
     * 设置界面显示UI
     */
    private void initViewData() {
        // Without a department name only the hospital shows; otherwise the header reads hospital,
        // a bar, then the department, for example "A | B".
        docTvHosSect.setText(sectName == null || sectName.isEmpty() ? hosName : hosName + " | " + sectName);
        // The count is read from the activity, so each call from onItemSelected shows the current
        // number.
        docTvSelNum.setText(getString(R.string.a1_referral_doc_sel_num, ((ReferralDocListActivity) mParent).getSelectDocNum()));
    }

    private void initListView() {
        mAdapter = new PagedListViewDataAdapter<ReferralDocRes>(new ReferralDocViewHolderCreator(this));
        pagedListDataModel = new PagedListDataModel<ReferralDocRes>(this);
        pagedListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pagedListDataModel);
        docLvList.setAdapter(mAdapter);
        pagedListDataModel.firstLoadData();
    }

    /**
     * Rows requested per page, handed to the model in initListView.
     */
    static final int PAGE_SIZE = 20;

    @Override
    public void loadData(int pageIndex, int pageSize, boolean isRefresh) {
        ReferralRequestManager.getDocList(mParent, hosId, pageIndex, pageSize, new ReferralDocHttpListener(this, isRefresh));
    }

    /** A page of doctors arrived (ReferralDocHttpListener); the chosen ones are ticked. */
    void onDocsLoaded(List<ReferralDocRes> docs, boolean isRefresh) {
        List<ReferralDocRes> chosen = ((ReferralDocListActivity) mParent).getSelectDocList();
        for (ReferralDocRes doc : docs) {
            // A doctor is ticked if it was already checked or its id matches any doctor the
            // activity reports as chosen, so ticks survive a reload. A page of n doctors with m
            // chosen takes n times m comparisons. A null chosen list leaves every flag as it was.
            for (int i = 0; chosen != null && i < chosen.size(); i++) {
                doc.setChecked(doc.isChecked() || chosen.get(i).getDocId().equals(doc.getDocId()));
            }
        }
        // A refresh stores page 1 and replaces the rows; otherwise the page number is the model's
        // current page plus one.
        pagedListDataModel.addRequestResult(docs, isRefresh ? 1 : pagedListDataModel.getListPageInfo().getPage() + 1, isRefresh);
        docLvList.onRefreshComplete();
        docLvList.onLoadMoreComplete();
    }

    void onDocsFail(String message) {
        // The model is told the page failed, both list indicators close, and the server's message
        // is shown.
        pagedListDataModel.loadFail();
        docLvList.onRefreshComplete();
        docLvList.onLoadMoreComplete();
        mParent.showToast(message);
    }

    /** 返回所有数据 */
    public List<ReferralDocRes> getDocList() {
        // The model's own list, covering every page loaded so far.
        return pagedListDataModel.getListPageInfo().getDataList();
    }

    @Override
    public void onItemSelected(int position, ReferralDocRes doc) {
        // A tap ticks or unticks the doctor in the referral's doctor list.
        ReferralTransfer transfer = ((ReferralDocListActivity) mParent).getReferralTransfer();
        // The chosen list belongs to the activity's transfer; when the transfer has none, a new
        // list is made here and stored back below.
        List<ReferralDocRes> chosen = transfer.getDocList() == null ? new ArrayList<ReferralDocRes>() : transfer.getDocList();
        doc.setChecked(!doc.isChecked());
        // Removes every entry with this doctor's id, walking backwards so a removal does not shift
        // the entries still to be visited. The doctor is added back only if now ticked, so it
        // appears at most once. Example: tapping a ticked doctor unticks it and removes it without
        // adding it back.
        for (int i = chosen.size() - 1; i >= 0; i--) {
            if (chosen.get(i).getDocId().equals(doc.getDocId())) {
                chosen.remove(i);
            }
        }
        if (doc.isChecked()) {
            chosen.add(doc);
        }
        transfer.setDocList(chosen);
        ((ReferralDocInterface) mParent).onSelectDoc(doc);
        // Redraws the header so the selected count shows the change.
        initViewData();
    }

    @Override
    public void gotoDocDetail(int position, ReferralDocRes doc) {
        // The profile only, without its own referral buttons: the choice is made here.
        Intent intent = new Intent(mParent, ReferralDocDetailActivity.class);
        // The boxed id is unwrapped to a primitive long for the extra.
        intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_ID, doc.getDocId().longValue());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_NAME, doc.getDocName());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_SHOW_BOTTOM, false);
        startActivity(intent);
    }
}
