/*
 * Lets the user pick doctors, up to a limit, from a paged list filtered by hospital and section,
 * and returns the picks. Earlier picks arrive in the launching Intent under KEY_DOCTOR_LIST and
 * are copied into intentDocList; each loaded page is marked against that list in scanDataList. Row
 * taps go through viewHolderListener, which adds or removes beans and refreshes the counter and
 * the confirm button. PagedListDataModel calls loadData for each page, and the request's listener
 * comes back through the static access methods, which re-enable the spinners and end the list's
 * refresh or load-more state. Confirming puts a copy of intentDocList in the result Intent with
 * RESULT_OK.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.response.doctor.DocVoListRes;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.doctor.a1.entity.DocVoResBean;
import com.wellebex.doctor.a1.listener.IDoctorSelectListener;
import com.wellebex.doctor.a1.view.DoctorHosSelectSpinner;
import com.wellebex.doctor.a1.view.DoctorSecSelectSpinner;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.a1.response.identity.SectionRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class DoctorSelectListActivity extends WellebexBaseActivity implements
        PagedListDataModel.PagedListDataHandler, IUserStatusListener {


    static {
        fixHelper.fixfunc(new int[]{12180, 12181, 12182, 12183, 12184, 12185, 12186, 12187, 12188, 12189, 12190, 12191, 12192, 12193, 12194, 12195});
    }

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private DoctorHosSelectSpinner docHosSpinner;
    @InjectView
    private DoctorSecSelectSpinner docSecSpinner;
    @InjectView
    private Button docSelSureBtn;
    @InjectView
    private RefreshAndMoreListView docRefreshListView;
    @InjectView
    private TextView docSelMaxText;

    private PagedListDataModel<DocVoRes> pageListDataModel;
    private PagedListViewDataAdapter<DocVoRes> mAdapter;
    /**
     * Hospital filter sent with every page request; it stays null until a hospital is picked in
     * the spinner.
     */
    private Long hosId;
    private Long pId;
    /**
     * Section filter, set only by a child-section choice in access$300; a parent choice alone
     * leaves it unchanged.
     */
    private Long conSectId;
    private String parentSectName;
    private String conSectName;
    private SectionRes parentSect;
    /**
     * Most doctors that may be picked, read from KEY_DOC_MAX_LIMIT; it is 5 when the extra is
     * absent.
     */
    private int docMaxLimit;
    /**
     * The running selection, built as a new list from the intent's extra. It is the only source
     * for row check marks, the counter and the returned result.
     */
    private List<DocVoResBean> intentDocList;
    /**
     * Page size given to the data model; it is set in initListAdapter and is 0 before then.
     */
    private int PAGE_SIZE;

    /** The doctors picked so far (ArrayList of DocVoResBean), in and out. */
    public static final String KEY_DOCTOR_LIST = "doctorList";
    public static final String KEY_DOC_MAX_LIMIT = "docMaxLimit";

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_doctor_activity_select_list;
    }

    @Override
    protected void initLayout() {
        // getBundleData must run first. refreshSureBtnState in initViewData reads intentDocList
        // and docMaxLimit, and the first page load, started in initListAdapter, marks rows against
        // intentDocList.
        getBundleData();
        initViewData();
        initListAdapter();
    }

    private void getBundleData() {
        List<DocVoResBean> given = (List<DocVoResBean>) getIntent().getSerializableExtra(KEY_DOCTOR_LIST);
        // A missing extra becomes an empty list, so later code never sees a null selection.
        intentDocList = given == null ? new ArrayList<DocVoResBean>() : new ArrayList<DocVoResBean>(given);
        docMaxLimit = getIntent().getIntExtra(KEY_DOC_MAX_LIMIT, 5);
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.docjobs_select_doctor_title);
        setWellebexToolBar(wellebexToolBar);
        docHosSpinner.setOnHosSelectListener(new DoctorSelectListActivity$2(this));
        docSecSpinner.setSectSelectListener(new DoctorSelectListActivity$3(this));
        docSelSureBtn.setOnClickListener(new DoctorSelectListActivity$4(this));
        // Sets the counter from the incoming count and the limit, and disables confirm when
        // nothing was passed in.
        refreshSureBtnState();
    }

    /** The list again from its first page, with the hospital and section now chosen. */
    private void getSelectDocList() {
        pageListDataModel.firstLoadData();
    }

    /**
     * The filters are locked while a request runs so they cannot change mid-load; access$600
     * unlocks them after both success and failure.
     */
    private void setSpinnerEnable(boolean enable) {
        docHosSpinner.setEnabled(enable);
        docSecSpinner.setEnabled(enable);
    }


    private void initListAdapter() {
        PAGE_SIZE = SystemConfig.DEFAULT_PAGE_SIZE;
        mAdapter = new PagedListViewDataAdapter<DocVoRes>(new DoctorSelectListActivity$1(this));
        pageListDataModel = new PagedListDataModel<DocVoRes>(this);
        pageListDataModel.setPageSize(PAGE_SIZE);
        mAdapter.setListDataModel(pageListDataModel);
        docRefreshListView.setAdapter(mAdapter);
        docRefreshListView.setOnRefreshAndLoadMoreListener(this);
        // The first request goes out with hosId and conSectId still null.
        pageListDataModel.firstLoadData();
    }

    private DisplayImageOptions getImageOption() {
        return Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default);
    }

    /**
     * 在获取到的原有数据的基础上，进行选中数据的设置
     *
     * @param allDocList 加载的所有数据
     */
    private void scanDataList(@NonNull List<DocVoRes> allDocList, int currentPersize, boolean isRefresh) {
        // Each loaded doctor is checked exactly when its non-null id equals the id of some picked
        // bean. For example, picks with ids 7 and 9 check only rows 7 and 9 and clear every other
        // row, including a stale check. A doctor with a null id is never checked.
        for (DocVoRes doc : allDocList) {
            boolean checked = false;
            for (DocVoResBean picked : intentDocList) {
                // The |= keeps a match once found, and the inner loop does not stop early.
                checked |= doc.getDocId() != null && doc.getDocId().equals(picked.getDocId());
            }
            doc.setChecked(checked);
        }
    }

    /**
     * Only the id, name, photo and second section name are copied into the bean; the caller checks
     * the limit before adding.
     */
    private void addIntentDocList(DocVoRes docVoRes) {
        DocVoResBean bean = new DocVoResBean();
        bean.setDocId(docVoRes.getDocId());
        bean.setDoctName(docVoRes.getDocName());
        bean.setPhotoUrl(docVoRes.getHeadPhoto());
        bean.setSectionName(docVoRes.getConSectName2());
        intentDocList.add(bean);
    }

    private void removeIntentDocList(DocVoRes docVoRes) {
        // Walking backwards means removing index i leaves the indexes still to visit unchanged.
        // Every bean with a matching id is dropped, duplicates included.
        for (int i = intentDocList.size() - 1; i >= 0; i--) {
            if (intentDocList.get(i).getDocId().equals(docVoRes.getDocId())) {
                intentDocList.remove(i);
            }
        }
    }

    private void refreshSureBtnState() {
        docSelMaxText.setText(getString(R.string.docjobs_select_doctor_max, intentDocList.size(), docMaxLimit));
        // Confirm needs at least one pick; the upper limit is enforced in viewHolderListener, not
        // here.
        docSelSureBtn.setEnabled(!intentDocList.isEmpty());
    }

    @Override
    public void loadData(int page, int pageSize, final boolean isRefresh) {
        setSpinnerEnable(false);
        // The filters are read when the request is sent. The isRefresh flag travels inside the
        // listener so the reply knows which list state to end.
        new DoctorService().getSelectDocList(hosId, conSectId, page, pageSize, new DoctorSelectListActivity$6(this, isRefresh));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 以下 access 方法供内部类访问私有成员
    static DisplayImageOptions access$000(DoctorSelectListActivity activity) {
        return activity.getImageOption();
    }

    static void access$100(DoctorSelectListActivity activity, Long hosId) {
        activity.hosId = hosId;
        activity.getSelectDocList();
    }

    /**
     * Only the parent is stored; the filter and the list change when a child section arrives.
     */
    static void access$200(DoctorSelectListActivity activity, SectionRes parent) {
        activity.parentSect = parent;
        activity.parentSectName = parent.getName();
    }

    static void access$300(DoctorSelectListActivity activity, SectionRes child) {
        activity.conSectId = child.getConSectId();
        activity.conSectName = child.getName();
        activity.getSelectDocList();
    }

    /** 确定: the picked doctors go back to the caller. */
    static void access$400(DoctorSelectListActivity activity) {
        Intent data = new Intent();
        // The copy goes into an ArrayList so the extra is Serializable; the caller reads it back
        // under KEY_DOCTOR_LIST.
        data.putExtra(KEY_DOCTOR_LIST, new ArrayList<DocVoResBean>(activity.intentDocList));
        activity.setResult(RESULT_OK, data);
        activity.finish();
    }

    static void access$500(DoctorSelectListActivity activity, DocVoListRes result, boolean isRefresh) {
        activity.setSpinnerEnable(true);
        // A null result or a null list becomes an empty page, so neither the scan nor the model
        // ever gets null.
        List<DocVoRes> list = result == null || result.getList() == null ? new ArrayList<DocVoRes>() : result.getList();
        activity.scanDataList(list, activity.PAGE_SIZE, isRefresh);
        if (result != null) {
            // The total is updated only when a result exists; otherwise the previous total stays.
            activity.mAdapter.setTotal(result.getTotalRecord());
        }
        // Page number is 1 on refresh, else the model's current page plus one. For example, after
        // page 2 a load-more stores this result as page 3.
        activity.pageListDataModel.addRequestResult(list, isRefresh ? 1 : activity.pageListDataModel.getListPageInfo().getPage() + 1, isRefresh);
        activity.pageListDataModel.loadComplete();
        access$600(activity, isRefresh);
    }

    static void access$600(DoctorSelectListActivity activity, boolean isRefresh) {
        activity.setSpinnerEnable(true);
        if (isRefresh) {
            activity.docRefreshListView.onRefreshComplete();
        } else {
            activity.docRefreshListView.onLoadMoreComplete();
        }
    }

    static PagedListDataModel<DocVoRes> access$700(DoctorSelectListActivity activity) {
        return activity.pageListDataModel;
    }

    /**
     * Toggles a tapped doctor. A checked doctor is always removed. An unchecked one is added only
     * while fewer than docMaxLimit are picked; with limit 5 and five picks, the tap shows a toast
     * and changes nothing.
     */
    IDoctorSelectListener viewHolderListener = new IDoctorSelectListener() {
        static {
            fixHelper.fixfunc(new int[]{7884, 1});
        }

        @Override
        public void onDoctorSelectRes(DocVoRes doc, View itemView) {
            if (doc.isChecked()) {
                removeIntentDocList(doc);
                doc.setChecked(false);
            } else if (intentDocList.size() >= docMaxLimit) {
                mToastor.showToast(getString(R.string.docjobs_select_doctor_limit, docMaxLimit));
                return;
            } else {
                addIntentDocList(doc);
                doc.setChecked(true);
            }
            // Rows and counter are redrawn only when the selection actually changed.
            mAdapter.notifyDataSetChanged();
            refreshSureBtnState();
        }

    };
}
