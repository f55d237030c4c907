/*
 * Shows a patient's details for an online consultation: name, sex and age, the patient's own
 * description with five optional condition sections, uploaded pictures, and lists of outpatient
 * and inpatient records. initLayout validates the extras, wires the picture click handler and
 * calls getPatientDetailRes. The reply listener ends progress, chooses the empty, success or
 * failure view and, on success, stores the detail and calls initViewData. The two record lists are
 * fragments placed into their frames. A picture click opens ImageZoomActivity for the stored
 * detail's picture at that position.
 */
package com.wellebex.onlinetreat.a1.activity;

import java.util.ArrayList;
import com.wellebex.onlinetreat.a1.fragment.OnlineChatRecordListFragment;
import com.wellebex.netbus.a1.response.consult.PatWordRecordRes;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.adapter.ImageViewAdapter;
import com.wellebex.bridge.activity.a1.ImageZoomActivity;
import com.wellebex.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.ImageGridView;
import com.wellebex.netbus.a1.response.emr.EmrInfoRes;
import com.wellebex.netbus.a1.response.patient.PatDetailRes;

import java.util.List;

public class OnlineChatPatInfoActivity extends WellebexBaseActivity {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView patNameTxt;
    @InjectView
    private TextView patAgeSexTxt;
    @InjectView
    private TextView patRoundImageHead;
    @InjectView
    private TextView readmeTxt;
    @InjectView
    private TextView mainSuitText;
    /**
     * Set in initLayout before the first request, because initFragment uses it when the reply
     * arrives.
     */
    private FragmentManager fragmentManager;
    @InjectView
    private ImageGridView picIg;
    @InjectView
    private FrameLayout outPatientFrame;
    @InjectView
    private FrameLayout inHospitalFrame;
    @InjectView
    private LinearLayout picContainer;
    @InjectView
    private LinearLayout conditionContainer;
    @InjectView
    private TextView medicalHistoryNowText;
    @InjectView
    private TextView medicalHistoryAgoText;
    @InjectView
    private TextView handleText;
    @InjectView
    private TextView checkUpText;
    @InjectView
    private TextView assistCheckText;
    @InjectView
    private TextView picIgEmptyText;
    @InjectView
    private HorizontalScrollView imageScrollView;
    @InjectView
    private TextView clinicCaseEmptyText;
    @InjectView
    private TextView hospitalCaseEmptyText;

    private Long orderId;
    private Long patId;
    private Long hosId;
    /** The detail shown (its pictures open full size). */
    private PatDetailRes detail;

    // Native method bodies are bound by fixHelper when the class is loaded.
    static {
        fixHelper.fixfunc(new int[]{9650, 9651, 9652, 9653, 9654, 9655});
    }

    static void access$000(OnlineChatPatInfoActivity activity) {
        activity.endProgress();
    }

    static int access$100() {
        return EMPTY_VIEW;
    }

    static View access$200(OnlineChatPatInfoActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static int access$300() {
        return SUCCESS_VIEW;
    }

    static View access$400(OnlineChatPatInfoActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$500(OnlineChatPatInfoActivity activity, PatDetailRes detail) {
        // The detail is stored before drawing, so picture clicks look up the same data the grid
        // displays.
        activity.detail = detail;
        activity.initViewData(detail);
    }

    static void access$600(OnlineChatPatInfoActivity activity) {
        activity.endProgress();
    }

    static void access$700(OnlineChatPatInfoActivity activity) {
        activity.getPatientDetailRes();
    }

    static int access$800() {
        return FAIL_VIEW;
    }

    static View access$900(OnlineChatPatInfoActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_chat_pat_info;
    }

    @Override
    protected void initLayout() {
        if (!getBundleData()) {
            return;
        }
        setWellebexToolBar(wellebexToolBar);
        fragmentManager = getSupportFragmentManager();
        // The listener is attached once, while the adapter it serves is replaced on each load.
        picIg.setOnItemClickListener(itemClickListener);
        getPatientDetailRes();
    }

    private boolean getBundleData() {
        Bundle b = getIntent().getExtras();
        // A missing extra and a patient id of 0 both read as 0 from getLong, and both stop the
        // screen before any request.
        if (b == null || b.getLong(BundleDataContants.BUNDLE_DATA_PAT_ID) == 0) {
            return false;
        }
        patId = b.getLong(BundleDataContants.BUNDLE_DATA_PAT_ID);
        hosId = b.getLong(BundleDataContants.BUNDLE_DATA_HOS_ID);
        Object order = b.get(BundleDataContants.BUNDLE_DATA_ORDER_ID);
        // The order extra may be of any type, but its string form must be all digits: 42L or "42"
        // gives 42, while "-3", "4a" or an empty string gives null.
        orderId = order == null || !order.toString().matches("\\d+") ? null : Long.valueOf(order.toString());
        return true;
    }

    private void getPatientDetailRes() {
        // Progress started here is ended by the reply listener on both outcomes; a retry comes
        // back through this method.
        startProgress();
        PatientRequestManager.getPatientDetail(this, patId, hosId, new OnlineChatPatInfoActivity$1(this));
    }

    private void initViewData(PatDetailRes detai) {
        String name = detai.getPatName();
        patNameTxt.setText(name);
        // The round head shows the first character of the name, e.g. "Li Ming" shows "L"; a null
        // or empty name leaves it blank.
        patRoundImageHead.setText(name == null || name.isEmpty() ? "" : name.substring(0, 1));
        Integer sex = detai.getPatSex();
        // Sex code 1 gives 男 and 2 gives 女, while null or any other code gives nothing; two spaces
        // and the age string follow, e.g. sex 2 with age "30" gives "女  30".
        patAgeSexTxt.setText((sex == null ? "" : sex == 1 ? "男" : sex == 2 ? "女" : "") + "  "
                + (detai.getPatAgeStr() == null ? "" : detai.getPatAgeStr()));
        PatWordRecordRes word = detai.getPatWordRecordVo();
        readmeTxt.setText(word == null ? null : word.getCreateTime());
        mainSuitText.setText(word == null ? null : word.getPatWords());
        // 现病史、既往史、处理、查体、辅助检查：有内容的才显示
        String[] conditions = word == null ? new String[5] : new String[]{word.getDisease(), word.getPastHistory(),
                word.getTreat(), word.getCheckBody(), word.getChecking()};
        // The three arrays are matched by index (condition i, view i, label i), so the string
        // array must list at least five labels in this order.
        TextView[] views = {medicalHistoryNowText, medicalHistoryAgoText, handleText, checkUpText, assistCheckText};
        String[] names = getResources().getStringArray(R.array.wellebex_onlinetreat_pat_info_conditions);
        // The container is hidden first and shown again as soon as one section has text. For
        // example, only a past history gives one visible row and a visible container; with no word
        // record, all five conditions are null and the whole block stays hidden.
        conditionContainer.setVisibility(View.GONE);
        for (int i = 0; i < views.length; i++) {
            views[i].setText(names[i] + conditions[i]);
            views[i].setVisibility(TextUtils.isEmpty(conditions[i]) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(conditions[i])) {
                conditionContainer.setVisibility(View.VISIBLE);
            }
        }
        // A null record or null picture list becomes an empty list, which shows the empty-picture
        // text and hides the scroll strip.
        List<String> pics = word == null || word.getPatUploadPics() == null ? new ArrayList<String>() : word.getPatUploadPics();
        picIg.setAdapter(new ImageViewAdapter(this, pics, pics.size()));
        picIgEmptyText.setVisibility(pics.isEmpty() ? View.VISIBLE : View.GONE);
        imageScrollView.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        // Fragments are replaced rather than added, so a repeated load puts a fresh list in each
        // frame instead of stacking them.
        initFragment(R.id.outPatientFrame, OnlineChatRecordListFragment.EMR_OUTPATIENT, detai.getMzEmrList());
        initFragment(R.id.inHospitalFrame, OnlineChatRecordListFragment.EMR_INPATIENT, detai.getZhEmrList());
        // The empty texts are set apart from the fragments, which are created even for a null or
        // empty list.
        clinicCaseEmptyText.setVisibility(detai.getMzEmrList() == null || detai.getMzEmrList().isEmpty() ? View.VISIBLE : View.GONE);
        hospitalCaseEmptyText.setVisibility(detai.getZhEmrList() == null || detai.getZhEmrList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4113, 1});
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                       int position, long id) {
            // Reads the stored detail rather than the adapter, and checks the position against the
            // picture list, so a click with no matching picture does nothing.
            PatWordRecordRes word = detail == null ? null : detail.getPatWordRecordVo();
            if (word != null && word.getPatUploadPics() != null && position < word.getPatUploadPics().size()) {
                Intent intent = new Intent(OnlineChatPatInfoActivity.this, ImageZoomActivity.class);
                intent.putExtra(BundleDataContants.BUNDLE_DATA_IMAGE_URL, word.getPatUploadPics().get(position));
                startActivity(intent);
            }
        }
    };

    private void initFragment(int layoutId, int visitType, List<EmrInfoRes> list) {
        // commitAllowingStateLoss lets the transaction go through even when the reply arrives
        // after the activity saved its state, where commit would throw.
        fragmentManager.beginTransaction().replace(layoutId, OnlineChatRecordListFragment.newInstance(visitType, patId, list))
                .commitAllowingStateLoss();
    }

}
