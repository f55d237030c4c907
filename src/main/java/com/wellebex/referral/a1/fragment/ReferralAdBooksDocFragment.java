/*
 * Shows one hospital's doctors in the address book as a paged, refreshable list, and opens a
 * doctor's detail page on tap. initLayout reads the hospital id and name from the arguments, then
 * wires the adapter, the paged data model and the list view, and starts the first load. The model
 * calls loadData for each page. That request's AdBooksDocHttpListener answers through onDoctors or
 * onDoctorsFail, which feed the model and close the list's refresh and load-more indicators.
 */
package com.wellebex.referral.a1.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.ListPageInfo;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.a1.request.AddressBooksRequestManager;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;
import com.wellebex.referral.a1.activity.ReferralDocDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ReferralAdBooksDocFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {

    /** 科室类型 */
    private int sectType;

    @InjectView
    private TextView docTvHosSect;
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
        fixHelper.fixfunc(new int[]{7957, 7958, 7959, 7960, 7961});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_fragment_ad_books_doc;
    }

    @Override
    protected void initLayout() {
        getBundleData();
        initViewData();
    }

    /**
     * 获取数据
     */
    public void getBundleData() {
        // Without arguments the fields stay null and source stays 0; a missing hospital id key
        // reads as 0, and loadData sends whatever is stored here.
        Bundle args = getArguments();
        if (args != null) {
            hosId = args.getLong(BundleDataContants.BUNDLE_DATA_HOS_ID);
            hosName = args.getString(BundleDataContants.BUNDLE_DATA_HOS_NAME);
            source = args.getInt(BundleDataContants.BUNDLE_DATA_SOURCE);
        }
    }

    /**
     * 设置界面显示UI
     */
    private void initViewData() {
        docTvHosSect.setText(hosName);
        // Nothing is picked in the address book.
        docTvSelNum.setVisibility(View.GONE);
        mAdapter = new PagedListViewDataAdapter<ReferralDocRes>(new AdBooksDocViewHolderCreator(this));
        pagedListDataModel = new PagedListDataModel<ReferralDocRes>(this);
        mAdapter.setListDataModel(pagedListDataModel);
        docLvList.setAdapter(mAdapter);
        docLvList.setOnRefreshAndLoadMoreListener(this);
        docLvList.setOnItemClickListener(itemClickListener);
        // Runs last, after the adapter, model and listeners are wired, so the first reply finds
        // everything it updates.
        pagedListDataModel.firstLoadData();
    }

    /** A page of the hospital's doctors arrived (AdBooksDocHttpListener); a full page means there may be more. */
    void onDoctors(List<ReferralDocRes> list, boolean isRefresh) {
        // A null list counts as an empty page, so paging still ends and a refresh still clears the
        // old rows.
        List<ReferralDocRes> rows = list == null ? new ArrayList<ReferralDocRes>() : list;
        ListPageInfo<ReferralDocRes> info = pagedListDataModel.getListPageInfo();
        // loaded is the row count after this page: a refresh starts from 0, a load-more adds to
        // the rows already held. A short page sets the total to loaded, which ends paging; a full
        // page claims one more, so load-more stays open. Example with page size 20: 40 held plus
        // 20 new gives loaded 60 and total 61; a next page of 5 gives loaded 65 and total 65.
        int loaded = (isRefresh ? 0 : info.getSize()) + rows.size();
        info.setTotal(rows.size() < info.getPageSize() ? loaded : loaded + 1);
        // A refresh stores page 1 and replaces the rows; otherwise the page number is the model's
        // current page plus one.
        pagedListDataModel.addRequestResult(rows, isRefresh ? 1 : info.getPage() + 1, isRefresh);
        // Both indicators are closed whatever isRefresh was.
        docLvList.onRefreshComplete();
        docLvList.onLoadMoreComplete();
    }

    /** The page could not be had (AdBooksDocHttpListener). */
    void onDoctorsFail(String msg) {
        // The model is told this page failed, and the toast shows the server's message.
        pagedListDataModel.loadFail();
        docLvList.onRefreshComplete();
        docLvList.onLoadMoreComplete();
        mParent.showToast(msg);
    }

    /** item点击监听 */
    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9886, 1});
        }

        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            // position counts the list's header rows, so they are subtracted first; taps on
            // headers or past the last item do nothing.
            int index = position - docLvList.getHeaderViewsCount();
            if (index < 0 || index >= mAdapter.getCount()) {
                return;
            }
            ReferralDocRes doc = mAdapter.getItem(index);
            Intent intent = new Intent(mParent, ReferralDocDetailActivity.class);
            intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_ID, doc.getDocId());
            intent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_NAME, doc.getDocName());
            startActivity(intent);
        }
    };

    @Override
    public void loadData(int pageIndex, int pageSize, boolean isRefresh) {
        // The model supplies the page index and size; the refresh flag travels inside the
        // listener, so onDoctors knows whether to replace or append.
        AddressBooksRequestManager.getHosDocList(mParent, hosId, pageIndex, pageSize, new AdBooksDocHttpListener(this, isRefresh));
    }

}
