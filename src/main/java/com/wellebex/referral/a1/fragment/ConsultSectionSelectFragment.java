/*
 * Loads the two-level consultation section tree over HTTP and shows it as two lists, where tapping
 * a parent row on the left swaps the right list to that parent's children. parentSectList and
 * childSectLists are filled together in the same order, so index i in one matches index i in the
 * other. Ticking a child flips its select flag, redraws the right list and forwards the entity to
 * the host activity when the host implements IConsultSectionListener.
 */
package com.wellebex.referral.a1.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultSectionChildRes;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultSectionParentRes;
import com.wellebex.referral.a1.adapter.ReferralSectionParentListAdapter;
import com.wellebex.referral.a1.entity.ReferralSectionEntity;
import com.wellebex.referral.a1.listener.IConsultSectionListener;
import com.wellebex.referral.a1.viewholder.ConsultSectionChildSelectViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 会诊科室选择：左侧一级科室，右侧可勾选的二级科室，勾选结果回调给宿主页面
 */
public class ConsultSectionSelectFragment extends WellebexBaseFragment implements IConsultSectionListener {

    private int type;

    @InjectView
    private ListView sectParentList;
    @InjectView
    private ListView sectChildList;

    private ReferralSectionParentListAdapter parentAdapter;
    private ListViewDataAdapter<ReferralSectionEntity> childAdapter;

    private List<ReferralSectionEntity> parentSectList = new ArrayList<ReferralSectionEntity>();
    /** 与一级科室同序的二级科室 */
    private List<List<ReferralSectionEntity>> childSectLists = new ArrayList<List<ReferralSectionEntity>>();

    /**
     * Factory in place of a constructor argument; type is stored on the field before the fragment
     * is attached.
     */
    public static ConsultSectionSelectFragment getInstance(int type) {
        ConsultSectionSelectFragment fragment = new ConsultSectionSelectFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_fragment_consult_section_select;
    }

    @Override
    protected void initLayout() {
        // The adapter is given parentSectList, the same list instance that the HTTP callback
        // clears and refills.
        parentAdapter = new ReferralSectionParentListAdapter(mParent, parentSectList);
        sectParentList.setAdapter(parentAdapter);
        sectParentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showChildSect(position);
            }
        });
        // Every child row gets a view holder that calls back into this fragment, which is how taps
        // reach onConsultSectionSelect.
        childAdapter = new ListViewDataAdapter<ReferralSectionEntity>(new ViewHolderCreator<ReferralSectionEntity>() {
            @Override
            public ViewHolderBase<ReferralSectionEntity> createViewHolder(int position) {
                return new ConsultSectionChildSelectViewHolder(ConsultSectionSelectFragment.this);
            }
        });
        sectChildList.setAdapter(childAdapter);
        // The fetch starts only after both adapters exist, because the success callback calls
        // showChildSect, which uses both.
        getSectionListHttp();
    }

    private void getSectionListHttp() {
        startProgress();
        GroupConsultRequestManager.getConsSectionList(mParent, new IHttpRequestListener<ConsultSectionParentRes>() {
            @Override
            public void onSuccess(ConsultSectionParentRes result, List<ConsultSectionParentRes> list, String message) {
                endProgress();
                // Both lists are cleared together so a retry or reload never leaves them out of
                // step.
                parentSectList.clear();
                childSectLists.clear();
                if (list != null) {
                    for (ConsultSectionParentRes parentRes : list) {
                        ReferralSectionEntity parent = new ReferralSectionEntity();
                        parent.setId(parentRes.getConSectId1());
                        parent.setSectionName(parentRes.getConSectName1());
                        parentSectList.add(parent);
                        List<ReferralSectionEntity> children = new ArrayList<ReferralSectionEntity>();
                        // A parent with no children still gets an empty child list, keeping the
                        // two lists the same length; three parents always give three child lists.
                        if (parentRes.getChildSect() != null) {
                            for (ConsultSectionChildRes childRes : parentRes.getChildSect()) {
                                ReferralSectionEntity child = new ReferralSectionEntity();
                                child.setId(childRes.getConSectId2());
                                child.setSectionName(childRes.getConSectName2());
                                children.add(child);
                            }
                        }
                        childSectLists.add(children);
                    }
                }
                // With no parents there is no row 0, so showChildSect must not run; the empty view
                // is shown instead.
                if (parentSectList.isEmpty()) {
                    setViewByStatus(EMPTY_VIEW);
                    return;
                }
                setViewByStatus(SUCCESS_VIEW);
                showChildSect(0);
            }

            @Override
            public void onFail(String code, String msg) {
                endProgress();
                // Tapping the fail view repeats the whole request.
                setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getSectionListHttp();
                    }
                });
            }
        });
    }

    /**
     * Highlights the parent at position and shows its children; position must be a valid index
     * into childSectLists, or get throws.
     */
    private void showChildSect(int position) {
        parentAdapter.setSelectedPosition(position);
        childAdapter.refreshDataList(childSectLists.get(position));
    }

    /**
     * 勾选/取消二级科室，再交给宿主页面
     */
    @Override
    public void onConsultSectionSelect(ReferralSectionEntity referralSectionEntity) {
        // The flag is flipped on the entity held in childSectLists, so the tick survives switching
        // to another parent and back.
        referralSectionEntity.setSelect(!referralSectionEntity.isSelect());
        childAdapter.notifyDataSetChanged();
        // The host receives the entity after the flip, so isSelect tells it the new state; a host
        // without the interface is not told.
        if (mParent instanceof IConsultSectionListener) {
            ((IConsultSectionListener) mParent).onConsultSectionSelect(referralSectionEntity);
        }
    }
}
