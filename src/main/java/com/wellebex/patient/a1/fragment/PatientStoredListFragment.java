/*
 * Shows the doctor's stored patients as a paged list with pull-to-refresh and load-more. The
 * fragment is both the data handler of pagedListDataModel and the list's refresh listener, so the
 * model calls loadData for each page and the answers are written back into the model. The adapter
 * reads its rows from that model. A PatientStoredEvent, received through EventBus between
 * initLayout and onDestroy, restarts loading from the first page. Clicking a row asks
 * PatientListActivity to open that patient, so the fragment only works inside that activity.
 */
package com.wellebex.patient.a1.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.netbus.a1.response.patient.PatStoredListRes;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;
import com.wellebex.patient.a1.activity.PatientListActivity;
import com.wellebex.patient.a1.event.PatientStoredEvent;
import com.wellebex.patient.a1.viewholder.PatientStoredViewHolder;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 我的患者（分页）：行为"姓名  N岁"，点开患者详情；患者增删后重新读取
 */
public class PatientStoredListFragment extends WellebexBaseFragment implements PagedListDataModel.PagedListDataHandler {

    @InjectView
    private RefreshAndMoreListView patStoredListView;
    private PagedListViewDataAdapter<PatStoredRes> mAdapter;
    private PagedListDataModel<PatStoredRes> pagedListDataModel;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_fragment_stored_list;
    }

    @Override
    protected void initLayout() {
        // Registration must precede any post of PatientStoredEvent or onEventMainThread is never
        // called; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mAdapter = new PagedListViewDataAdapter<PatStoredRes>(new ViewHolderCreator<PatStoredRes>() {
            @Override
            public ViewHolderBase<PatStoredRes> createViewHolder(int position) {
                return new PatientStoredViewHolder(getActivity());
            }
        });
        // The model is handed this fragment as its handler, which is how loadData gets called.
        pagedListDataModel = new PagedListDataModel<PatStoredRes>(this);
        mAdapter.setListDataModel(pagedListDataModel);
        patStoredListView.setAdapter(mAdapter);
        patStoredListView.setOnRefreshAndLoadMoreListener(this);
        patStoredListView.setOnItemClickListener(new OnItemClickEffectiveListener() {
            @Override
            public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
                // The list may carry header views, so the click position is shifted: with one
                // header, position 1 is adapter row 0.
                int index = position - patStoredListView.getHeaderViewsCount();
                // Header and footer clicks give an index outside the adapter and are ignored.
                if (index >= 0 && index < mAdapter.getCount()) {
                    ((PatientListActivity) getActivity()).openPatientNewActivity(String.valueOf(mAdapter.getItem(index).getPatId()));
                }
            }
        });
        // Starts the first page only after the adapter and listeners are set, so the first answer
        // has somewhere to go.
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void loadData(int page, int pageSize, final boolean isRefresh) {
        PatientRequestManager.getStoredList(getActivity(), page, pageSize, null, new IHttpRequestListener<PatStoredListRes>() {
            @Override
            public void onSuccess(PatStoredListRes result, List<PatStoredListRes> list, String msg) {
                // A null result becomes a null list with total 0. The page number is 1 on refresh;
                // otherwise it is the current page plus one, e.g. page 2 becomes 3.
                pagedListDataModel.loadSuccess(result == null ? null : result.getList(), result == null ? 0 : result.getTotalRecord(),
                        isRefresh ? 1 : pagedListDataModel.getListPageInfo().getPage() + 1, isRefresh);
                // Both indicators are closed whichever gesture started the load, since the answer
                // does not say which it was.
                patStoredListView.onRefreshComplete();
                patStoredListView.onLoadMoreComplete();
                // An empty model switches the fragment to the empty view; otherwise the list is
                // shown.
                setViewByStatus(pagedListDataModel.isEmpty() ? EMPTY_VIEW : SUCCESS_VIEW);
            }

            @Override
            public void onFail(String code, String msg) {
                // The model is told the load ended so a later refresh or load-more is not blocked.
                pagedListDataModel.loadComplete();
                patStoredListView.onRefreshComplete();
                patStoredListView.onLoadMoreComplete();
                // The fail view appears only when no rows are on screen; a failed load-more keeps
                // the rows already shown.
                if (mAdapter.getCount() == 0) {
                    setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the fail view retries from the first page.
                            pagedListDataModel.firstLoadData();
                        }
                    });
                }
            }
        });
    }

    /** A patient came or went: read the list again. */
    public void onEventMainThread(PatientStoredEvent event) {
        // Called on the main thread by EventBus; reloading from page 1 replaces the whole list.
        pagedListDataModel.firstLoadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding the destroyed fragment and calling into it.
        EventBus.getDefault().unregister(this);
    }
}
