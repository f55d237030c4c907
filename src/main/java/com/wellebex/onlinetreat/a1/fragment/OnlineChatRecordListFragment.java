/*
 * Shows a list of medical records passed in through the fragment arguments and opens a detail
 * screen for the tapped one. newInstance packs the record kind, the patient id and a copy of the
 * list into a Bundle. initLayout reads them back, binds the list to an adapter and, on a click,
 * picks the inpatient or outpatient activity from the kind. It then passes the record's ids and
 * the patient id as extras. The arguments are the only state, so the fragment must be created
 * through newInstance.
 */
package com.wellebex.onlinetreat.a1.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.netbus.a1.response.emr.EmrInfoRes;
import com.wellebex.onlinetreat.a1.activity.OnlineChatInHospitalRecordActivity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatOutPatientRecordActivity;
import com.wellebex.onlinetreat.a1.viewholder.OnlineChatRecordListViewHolder;

import java.util.ArrayList;

/**
 * 病历列表（门诊或住院）：一条一行，点击打开该病历
 */
public class OnlineChatRecordListFragment extends WellebexBaseFragment {

    /** Arguments: the records (EmrInfoRes list), their kind (1 outpatient, 2 inpatient) and the patient. */
    public static final String EMR_LIST = "emrList", EMR_TYPE = "emrType", PAT_ID = "patId";
    public static final int EMR_OUTPATIENT = 1, EMR_INPATIENT = 2;

    @InjectView
    private FixedListView recordListLv;

    public static OnlineChatRecordListFragment newInstance(int emrType, long patId, java.util.List<EmrInfoRes> list) {
        Bundle args = new Bundle();
        args.putInt(EMR_TYPE, emrType);
        args.putLong(PAT_ID, patId);
        // A null list becomes an empty ArrayList, so initLayout always gets a list. A non-null
        // list is copied, so later changes to the caller's list do not reach the arguments.
        args.putParcelableArrayList(EMR_LIST, list == null ? new ArrayList<EmrInfoRes>() : new ArrayList<EmrInfoRes>(list));
        OnlineChatRecordListFragment fragment = new OnlineChatRecordListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_onlinetreat_fragment_record_list;
    }

    @Override
    protected void initLayout() {
        // The same list feeds the adapter and the click listener, so a row's position matches its
        // record.
        final ArrayList<EmrInfoRes> list = getArguments().getParcelableArrayList(EMR_LIST);
        ListViewDataAdapter<EmrInfoRes> adapter = new ListViewDataAdapter<EmrInfoRes>(new ViewHolderCreator<EmrInfoRes>() {
            @Override
            public ViewHolderBase<EmrInfoRes> createViewHolder(int position) {
                return new OnlineChatRecordListViewHolder();
            }
        });
        recordListLv.setAdapter(adapter);
        adapter.refreshDataList(list);
        recordListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position comes from the list view and indexes that shared list, so row 0 opens
                // the first record.
                EmrInfoRes emr = list.get(position);
                // EMR_TYPE is read again at click time, and only the value 2 selects the inpatient
                // screen. For example, type 2 opens OnlineChatInHospitalRecordActivity, while 1,
                // or any other value such as 0, opens OnlineChatOutPatientRecordActivity.
                Intent intent = new Intent(mParent, getArguments().getInt(EMR_TYPE) == EMR_INPATIENT
                        ? OnlineChatInHospitalRecordActivity.class : OnlineChatOutPatientRecordActivity.class);
                intent.putExtra("accessEmrId", emr.getAccessEmrId());
                intent.putExtra("accessVisitId", emr.getAccessVisitId());
                // The extra keys are plain strings that the target activities must read under the
                // same names; feedbackText carries the record's getFb1() value.
                intent.putExtra("feedbackText", emr.getFb1());
                intent.putExtra("patId", getArguments().getLong(PAT_ID));
                // A null hosId becomes 0L, so a primitive long extra is always present.
                intent.putExtra("hosId", emr.getHosId() == null ? 0L : emr.getHosId());
                startActivity(intent);
            }
        });
    }
}
