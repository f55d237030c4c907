/*
 * Collects a triage and submits it with DoctorService.submitTriage: a section, a severity, six
 * text fields, up to 9 images and up to 5 doctors. Text fields report into editTextMap under each
 * EditText's String tag. The section and the severity arrive through the static access methods
 * called by the spinner and severity listeners. Images and doctors come back from
 * DoctorImageChooseActivity and DoctorSelectListActivity through onActivityResult. After each
 * change checkMustData turns the send button on or off, and each grid shows its items plus a
 * trailing add slot while under its limit.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.volley.RequestParams;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.entity.PatientDegreeEntity;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.doctor.a1.adapter.DoctorTriageDocAdapter;
import com.wellebex.doctor.a1.adapter.DoctorTriageImageAdapter;
import com.wellebex.doctor.a1.entity.DocVoResBean;
import com.wellebex.doctor.a1.view.DoctorSecSelectSpinner;
import com.wellebex.netbus.a1.response.identity.SectionRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.gridview.CustomGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoctorTriageActivity extends WellebexBaseActivity implements IUserStatusListener {

    static {
        fixHelper.fixfunc(new int[]{9072, 9073, 9074, 9075, 9076, 9077, 9078, 9079, 9080, 9081, 9082, 9083, 9084, 9085});
    }

    /**
     * Map key of the main complaint. It must match the main complaint field's tag, because
     * checkMustData reads this key.
     */
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_TREAT = "treat";
    private static final String KEY_PASTHISTORY = "pastHistory";
    private static final String KEY_CHECKBODY = "checkBody";
    private static final String KEY_CHECKING = "checking";
    private static final String KEY_DISEASE = "disease";

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private CustomGridView docImageGV;
    @InjectView
    private CustomGridView docListGV;
    @InjectView
    private TextView docSecText;
    @InjectView
    private LinearLayout severityLayout;
    @InjectView
    private TextView docTriageSendBtn;
    @InjectView
    private DoctorSecSelectSpinner docSecSpinner;
    @InjectView
    private EditText docTriageMainSuitEdit;
    @InjectView
    private EditText docTriageCheckUpEdit;
    @InjectView
    private EditText docTriageMedicalHistoryNowEdit;
    @InjectView
    private EditText docTriageMedicalHistoryAgoEdit;
    @InjectView
    private EditText docTriageAssistCheckEdit;
    @InjectView
    private EditText docTriageHandleEdit;

    private DoctorTriageImageAdapter imageAdapter;
    private DoctorTriageDocAdapter docAdapter;


    private SectionRes parentSect;
    private Long conSectId;
    /**
     * Also passed to the image chooser and the grid adapter, so all three share the same cap.
     */
    private int imageMaxLimit = 9;
    private int docMaxLimit = 5;
    /**
     * Character cap on the main complaint, enforced by a LengthFilter in initViewData.
     */
    private int summaryLen = 200;
    /**
     * Severity code from the chosen option's enumCode; it stays null until an option is tapped,
     * which keeps send off.
     */
    private Integer degree;
    private Long pId;
    private Long consId;

    private List<PatientDegreeEntity> degreeList = new ArrayList<>();
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Ids derived from docList by refreshDocGrid. checkMustData and the submission read only this
     * list, so after changing docList it must be rebuilt through that method.
     */
    private ArrayList<Long> docIdList = new ArrayList<>();
    private ArrayList<DocVoResBean> docList = new ArrayList<>();
    /**
     * Trimmed text per tagged field. A field whose tag is not a String never enters the map.
     */
    private Map<String, String> editTextMap = new HashMap<>();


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
        return R.layout.a1_doctor_activity_triage;
    }

    @Override
    protected void initLayout() {
        getBundleData();
        initViewData();
        // Severity options are requested after the views are wired, so severityLayout is ready
        // when the reply arrives.
        getSeriousDegreeHttp();
    }

    @Override
    public void finish() {
        // the keyboard goes with the screen
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when something holds focus, because the window token comes
        // from the focused view.
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        super.finish();
    }

    /** The patient and consultation triaged, when the screen is opened for one. */
    private boolean getBundleData() {
        Intent intent = getIntent();
        // The hasExtra checks keep pId and consId null when absent, instead of 0, so the
        // submission leaves them out.
        if (intent.hasExtra("pId")) {
            pId = intent.getLongExtra("pId", 0);
        }
        if (intent.hasExtra("consId")) {
            consId = intent.getLongExtra("consId", 0);
        }
        return pId != null;
    }


    public void getSeriousDegreeHttp() {
        // Public so the retry handler can call it; each reply replaces the severity options
        // completely.
        ReferralRequestManager.getSysEnumList(this, "TRIAGE_ILL_LEVEL", new DoctorTriageActivity$2(this));
    }

    private void initViewData() {
        wellebexToolBar.setTitle(R.string.docjobs_triage_title);
        setWellebexToolBar(wellebexToolBar);
        docSecSpinner.setSectSelectListener(new DoctorTriageActivity$1(this));
        EditText[] edits = {docTriageMainSuitEdit, docTriageCheckUpEdit, docTriageMedicalHistoryNowEdit,
                docTriageMedicalHistoryAgoEdit, docTriageAssistCheckEdit, docTriageHandleEdit};
        for (EditText edit : edits) {
            // All six fields share one watcher class, and each watcher keys by its own field's
            // tag.
            edit.addTextChangedListener(new EditTextWatcher(edit));
        }
        docTriageMainSuitEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(summaryLen)});
        docImageGV.setOnItemClickListener(imageItemClickListener);
        docImageGV.setOnItemLongClickListener(imageItemLongClickListener);
        docListGV.setOnItemClickListener(docItemClickListener);
        docListGV.setOnItemLongClickListener(docItemLongClickListener);
        docTriageSendBtn.setOnClickListener(viewClickListener);
        refreshImageGrid();
        refreshDocGrid();
        // At start nothing is chosen, so this disables send.
        checkMustData();
    }

    private void setViewSelected(View view, boolean isSelected) {
        // The cast assumes a TextView; selected options turn blue and the rest get the dark text
        // color.
        view.setSelected(isSelected);
        ((TextView) view).setTextColor(getResources().getColor(isSelected ? R.color.wellebex_blue : R.color.text_dark_color));
    }

    private void setViewEnable(View view, boolean isClickable) {
        view.setEnabled(isClickable);
        // Both flags are set together, so a disabled send button is also not clickable.
        view.setClickable(isClickable);
    }

    /** Send is enabled once the section, the severity, the main complaint and a doctor are in. */
    private void checkMustData() {
        // For example, with section and severity chosen and a complaint of only spaces, the
        // watcher has stored an empty string after trimming, so send stays off.
        boolean ready = conSectId != null && degree != null && !TextUtils.isEmpty(editTextMap.get(KEY_SUMMARY))
                && !docIdList.isEmpty();
        setViewEnable(docTriageSendBtn, ready);
    }

    private void submitTrageInfoHttp() {
        RequestParams params = new RequestParams();
        // Patient and consultation ids go out only when the screen was opened with them.
        if (pId != null) params.put("patId", pId);
        if (consId != null) params.put("consId", consId);
        params.put("sectId", conSectId);
        params.put("degree", degree);
        // Every tagged field that was ever edited goes out under its tag key, cleared ones as
        // empty strings; fields never touched are absent.
        for (Map.Entry<String, String> text : editTextMap.entrySet()) {
            params.put(text.getKey(), text.getValue());
        }
        // Lists are joined with commas; for example, doctors 11 and 12 give "11,12", and an empty
        // list gives an empty string.
        params.put("images", TextUtils.join(",", imageList));
        params.put("docIds", TextUtils.join(",", docIdList));
        // DoctorTriageActivity$8 ends this progress on both success and failure.
        startProgress();
        new DoctorService().submitTriage(params, new DoctorTriageActivity$8(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return or one without data changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            ArrayList<String> images = data.getStringArrayListExtra(DoctorImageChooseActivity.KEY_SELECTED_IMAGE_LIST);
            // The chooser's list replaces imageList whole, and a missing extra clears it.
            imageList = images == null ? new ArrayList<String>() : images;
            refreshImageGrid();
        } else if (requestCode == REQUEST_DOCTOR) {
            ArrayList<DocVoResBean> doctors = (ArrayList<DocVoResBean>) data.getSerializableExtra(DoctorSelectListActivity.KEY_DOCTOR_LIST);
            // The picker's list replaces docList whole; refreshDocGrid then rebuilds docIdList
            // from it.
            docList = doctors == null ? new ArrayList<DocVoResBean>() : doctors;
            refreshDocGrid();
        }
        checkMustData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_DOCTOR = 2;

    /** The grid shows the images and, below the limit, the add slot after them. */
    private void refreshImageGrid() {
        ArrayList<String> shown = new ArrayList<>(imageList);
        // With 9 images there is no add slot; with 3 images there are 4 cells, the placeholder
        // last at index 3.
        if (shown.size() < imageMaxLimit) {
            shown.add("");
        }
        // A new adapter is built on each refresh, so the slot appears or goes away as the list
        // size changes.
        imageAdapter = new DoctorTriageImageAdapter(this, shown, imageMaxLimit);
        docImageGV.setAdapter(imageAdapter);
    }

    private void refreshDocGrid() {
        // Rebuilt from docList on every refresh so the ids never drift from the grid.
        docIdList.clear();
        for (DocVoResBean doc : docList) {
            docIdList.add(doc.getDocId());
        }
        ArrayList<DocVoResBean> shown = new ArrayList<>(docList);
        if (shown.size() < docMaxLimit) {
            // An empty bean is the add slot at index docList.size(), the position
            // docItemClickListener checks.
            shown.add(new DocVoResBean());
        }
        docAdapter = new DoctorTriageDocAdapter(this, shown, docMaxLimit);
        docListGV.setAdapter(docAdapter);
    }

    // 以下 access 方法供内部类访问私有成员
    static void access$000(DoctorTriageActivity activity, SectionRes parent) {
        activity.parentSect = parent;
        // A new parent invalidates the chosen child, so send stays off until a child is picked;
        // the label text is left as it was.
        activity.conSectId = null;
        activity.checkMustData();
    }

    static void access$100(DoctorTriageActivity activity, SectionRes child) {
        activity.conSectId = child.getConSectId();
        // With a parent named A and a child named B the label reads "A-B"; without a stored parent
        // it is just the child's name.
        activity.docSecText.setText(activity.parentSect == null ? child.getName() : activity.parentSect.getName() + "-" + child.getName());
        activity.checkMustData();
    }

    static List<PatientDegreeEntity> access$200(DoctorTriageActivity activity) {
        return activity.degreeList;
    }

    static LinearLayout access$300(DoctorTriageActivity activity) {
        return activity.severityLayout;
    }

    /** A severity picked: only its view is selected. */
    static void access$400(DoctorTriageActivity activity, TextView picked) {
        // Child index i matches degreeList index i because DoctorTriageActivity$2 adds both
        // together.
        for (int i = 0; i < activity.severityLayout.getChildCount(); i++) {
            View one = activity.severityLayout.getChildAt(i);
            activity.setViewSelected(one, one == picked);
            if (one == picked) {
                // The option's enumCode string is parsed as an int for the request.
                activity.degree = Integer.valueOf(activity.degreeList.get(i).getDegreeCode());
            }
        }
        activity.checkMustData();
    }

    static ArrayList<String> access$500(DoctorTriageActivity activity) {
        return activity.imageList;
    }

    static void access$600(DoctorTriageActivity activity) {
        activity.refreshImageGrid();
    }

    static ArrayList<DocVoResBean> access$700(DoctorTriageActivity activity) {
        return activity.docList;
    }

    static void access$800(DoctorTriageActivity activity) {
        activity.refreshDocGrid();
        activity.checkMustData();
    }

    private OnItemClickEffectiveListener imageItemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9492, 1});
        }

        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            // the add slot after the images opens the chat images
            if (position == imageList.size()) {
                Intent intent = new Intent(DoctorTriageActivity.this, DoctorImageChooseActivity.class);
                intent.putStringArrayListExtra(DoctorImageChooseActivity.KEY_SELECTED_IMAGE_LIST, imageList);
                intent.putExtra(DoctorImageChooseActivity.KEY_IMAGE_MAX_LIMIT, imageMaxLimit);
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        }

    };

    private AdapterView.OnItemLongClickListener imageItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9482, 1});
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // A fresh DoctorTriageActivity$4 is created on each long press, and its return value
            // is passed back to the grid.
            return new DoctorTriageActivity$4(DoctorTriageActivity.this).onItemLongClick(parent, view, position, id);
        }

    };

    private OnItemClickEffectiveListener docItemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9732, 1});
        }

        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            // the add slot after the doctors opens the doctor picker
            if (position == docList.size()) {
                Intent intent = new Intent(DoctorTriageActivity.this, DoctorSelectListActivity.class);
                // The current picks are passed along, so the picker opens with them checked and
                // uses the same limit.
                intent.putExtra(DoctorSelectListActivity.KEY_DOCTOR_LIST, docList);
                intent.putExtra(DoctorSelectListActivity.KEY_DOC_MAX_LIMIT, docMaxLimit);
                startActivityForResult(intent, REQUEST_DOCTOR);
            }
        }

    };

    private AdapterView.OnItemLongClickListener docItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9709, 1});
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            // A fresh DoctorTriageActivity$6 is created on each long press, and its return value
            // is passed back to the grid.
            return new DoctorTriageActivity$6(DoctorTriageActivity.this).onItemLongClick(parent, view, position, id);
        }

    };


    private OnClickEffectiveListener viewClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9673, 1});
        }

        @Override
        public void onClickEffective(View v) {
            // Only the send button is wired to this listener, and submission runs only through
            // here.
            if (v == docTriageSendBtn) {
                submitTrageInfoHttp();
            }
        }

    };

    private class EditTextWatcher implements TextWatcher {

        static {
            fixHelper.fixfunc(new int[]{6665, 6666, 6667});
        }

        private EditText editText;
        private String mapKey;

        EditTextWatcher(EditText editText) {
            this.editText = editText;
            // The tag decides the map key. Fields without a String tag only trigger the send
            // check.
            if (editText.getTag() != null && editText.getTag() instanceof String) {
                mapKey = (String) editText.getTag();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (mapKey != null) {
                // Text is stored trimmed, so whitespace-only input counts as empty in
                // checkMustData.
                editTextMap.put(mapKey, s.toString().trim());
            }
            // Send is re-evaluated after every edit, including edits to untagged fields.
            checkMustData();
        }

    }
}
