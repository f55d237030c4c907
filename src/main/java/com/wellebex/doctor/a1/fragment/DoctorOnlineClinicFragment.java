/*
 * Lists one tab of online clinic patients, loaded from DoctorService.getOnlineQueue with the
 * status taken from the fragment arguments. initLayout builds the adapter, wires pull to refresh
 * and row clicks, and starts the first load; loadData fills the list and picks the empty, success
 * or fail view. On the waiting tab each row's grab button calls onPatGetClick, which asks the
 * server for the patient and then reloads; on the mine tab a row click opens the chat through
 * openChat. Every network reply first checks isAdded, so nothing touches views after the fragment
 * is detached.
 */
package com.wellebex.doctor.a1.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.doctor.a1.listener.IDoctorOnlineClinicListener;
import com.wellebex.doctor.a1.viewholder.DoctorOnlineClinicViewHolder;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;
import com.wellebex.onlinetreat.a1.activity.OnlineChatRoomActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the online clinic: the waiting patients (status 0), each with its 抢单 button, or the
 * patients the doctor has taken (status 1), whose rows open the chat.
 */
public class DoctorOnlineClinicFragment extends WellebexBaseFragment implements IDoctorOnlineClinicListener {

    /** The argument: the status of the patients the tab lists. */
    public static final String ARG_STATUS = "status";
    /**
     * Status 0: patients no doctor has taken yet.
     */
    public static final int STATUS_WAITING = 0;
    /**
     * Status 1: patients this doctor has taken.
     */
    public static final int STATUS_MINE = 1;

    @InjectView
    private RefreshAndMoreListView onlineClinicListView;

    private ListViewDataAdapter<DocOnlieUserRes> mAdapter;
    /**
     * Set once in initLayout and sent as the query status on every load.
     */
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_doctor_fragment_online_clinic;
    }

    @Override
    protected void initLayout() {
        // Missing arguments give the waiting tab, the same as a missing ARG_STATUS key, since
        // getInt falls back to 0.
        status = getArguments() == null ? STATUS_WAITING : getArguments().getInt(ARG_STATUS);
        mAdapter = new ListViewDataAdapter<DocOnlieUserRes>(new ViewHolderCreator<DocOnlieUserRes>() {
            @Override
            public ViewHolderBase<DocOnlieUserRes> createViewHolder(int position) {
                // Only the waiting tab passes this fragment as the click listener; mine-tab
                // holders get null, so their grab clicks never reach onPatGetClick.
                return new DoctorOnlineClinicViewHolder(mParent, status == STATUS_WAITING ? DoctorOnlineClinicFragment.this : null);
            }
        });
        onlineClinicListView.setAdapter(mAdapter);
        onlineClinicListView.setOnRefreshListener(new RefreshAndMoreListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        onlineClinicListView.setOnItemClickListener(new OnItemClickEffectiveListener() {
            @Override
            public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
                // Header rows count in the list position, so it is shifted to an adapter index; a
                // tap on a header gives a negative index, which the check below skips.
                position -= onlineClinicListView.getHeaderViewsCount();
                // Only the mine tab opens a chat on row click; waiting rows act through their grab
                // button.
                if (status == STATUS_MINE && position >= 0 && position < mAdapter.getCount()) {
                    openChat(mAdapter.getItem(position));
                }
            }
        });
        // The first load shows the progress view; pull to refresh relies on the list's own
        // indicator instead.
        startProgress();
        loadData();
    }

    /** Loads the tab's patients again. */
    public void loadData() {
        new DoctorService().getOnlineQueue(status, new IHttpRequestListener<DocOnlieUserRes>() {
            @Override
            public void onSuccess(DocOnlieUserRes result, List<DocOnlieUserRes> list, String msg) {
                // The reply can arrive after the fragment is detached; stopping here avoids
                // touching its views or mParent then.
                if (!isAdded()) {
                    return;
                }
                endProgress();
                onlineClinicListView.onRefreshComplete();
                // A null list becomes an empty one, so the adapter is always cleared and the count
                // below reads 0.
                mAdapter.refreshData(list == null ? new ArrayList<DocOnlieUserRes>() : list);
                // Zero rows gives the empty view, any row the list.
                setViewByStatus(mAdapter.getCount() == 0 ? EMPTY_VIEW : SUCCESS_VIEW);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (!isAdded()) {
                    return;
                }
                endProgress();
                onlineClinicListView.onRefreshComplete();
                // The fail view retries on tap with the progress view shown, as on the first load.
                View failView = setViewByStatus(FAIL_VIEW);
                failView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startProgress();
                        loadData();
                    }
                });
            }
        });
    }

    /** 抢单: the patient becomes the doctor's (its chat opens); one already taken is refused and leaves the list. */
    @Override
    public void onPatGetClick(int position, final DocOnlieUserRes itemData) {
        // The row's regId names the patient to take.
        new DoctorService().grabOnlinePatient(itemData.getRegId(), new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> list, String msg) {
                if (!isAdded()) {
                    return;
                }
                mParent.showToast(R.string.docjobs_online_clinic_grab_ok);
                // Reloading drops the taken patient from the waiting list, while the chat opens
                // with the row captured before the call.
                loadData();
                openChat(itemData);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (!isAdded()) {
                    return;
                }
                // A refused grab, such as a patient another doctor took first, shows the server
                // error, and the reload below removes that row.
                mParent.getToastor().showErrorMessage(errorCode, errorMsg, false);
                loadData();
            }
        });
    }

    /**
     * Opens the chat room with the row's patient id and name and the MESSAGE_IDENTITY_MYP identity
     * as the message class type; it serves both a grab and a mine-tab click.
     */
    private void openChat(DocOnlieUserRes item) {
        Intent intent = new Intent(mParent, OnlineChatRoomActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, item.getPatId());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, item.getPatName());
        intent.putExtra(BundleDataContants.BUNDLE_DATA_MESSAGE_KEY_CLASS_TYPE, MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity());
        startActivity(intent);
    }
}
