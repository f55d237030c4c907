package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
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

/**
 * Triage form with a section spinner, severity choices, six free-text fields, an image grid and a
 * doctor grid, sent through docTriageSendBtn. It also receives login and logout events.
 */
public class DoctorTriageActivity extends WellebexBaseActivity implements IUserStatusListener {

    static {
        // Runs once when the class is initialized, before any instance exists. The id list is
        // passed to fixHelper.fixfunc as is.
        fixHelper.fixfunc(new int[]{9072, 9073, 9074, 9075, 9076, 9077, 9078, 9079, 9080, 9081, 9082, 9083, 9084, 9085});
    }

    /**
     * These are fixed key strings. Renaming one changes every lookup made with it.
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
     * Starting limits are 9 images, 5 doctors and a 200-character summary. They hold until they
     * are reassigned.
     */
    private int imageMaxLimit = 9;
    private int docMaxLimit = 5;
    private int summaryLen = 200;
    /**
     * This is boxed, so it is null until a value is assigned. Unboxing it earlier throws.
     */
    private Integer degree;
    private Long pId;
    private Long consId;

    private List<PatientDegreeEntity> degreeList = new ArrayList<>();
    private ArrayList<String> imageList = new ArrayList<>();
    private ArrayList<Long> docIdList = new ArrayList<>();
    private ArrayList<DocVoResBean> docList = new ArrayList<>();
    /**
     * A HashMap keeps one value per key, so a later put with the same key replaces the earlier
     * text.
     */
    private Map<String, String> editTextMap = new HashMap<>();


    @Override
    public native void onUserLogout();

    @Override
    public native void onUserLogin();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * finish is overridden, so every path that closes this screen goes through it.
     */
    @Override
    public native void finish();

    private native boolean getBundleData();


    public native void getSeriousDegreeHttp();

    private native void initViewData();

    private native void setViewSelected(View view, boolean isSelected);

    private native void setViewEnable(View view, boolean isClickable);

    private native void checkMustData();

    private native void submitTrageInfoHttp();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onDestroy();

    /**
     * Listener fields are created when the activity instance is constructed, before any lifecycle
     * callback runs.
     */
    private OnItemClickEffectiveListener imageItemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9492, 1});
        }

        @Override
        public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);

    };

    /**
     * If onItemLongClick returns true, the long press is consumed and no item click follows it.
     */
    private AdapterView.OnItemLongClickListener imageItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9482, 1});
        }

        @Override
        public native boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);

    };

    private OnItemClickEffectiveListener docItemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9732, 1});
        }

        @Override
        public native void onItemClickEffective(AdapterView<?> parent, View view, int position, long id);

    };

    private AdapterView.OnItemLongClickListener docItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9709, 1});
        }

        @Override
        public native boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);

    };


    private OnClickEffectiveListener viewClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9673, 1});
        }

        @Override
        public native void onClickEffective(View v);

    };

    /**
     * Watcher bound to a single EditText, with its map key read from that field's tag.
     */
    private class EditTextWatcher implements TextWatcher {

        static {
            fixHelper.fixfunc(new int[]{6665, 6666, 6667});
        }

        private EditText editText;
        private String mapKey;

        EditTextWatcher(EditText editText) {
            this.editText = editText;
            // A missing or non-String tag leaves mapKey null. The tag must therefore be a String
            // before the watcher is built.
            if (editText.getTag() != null && editText.getTag() instanceof String) {
                mapKey = (String) editText.getTag();
            }
        }

        @Override
        public native void beforeTextChanged(CharSequence s, int start, int count, int after);


        @Override
        public native void onTextChanged(CharSequence s, int start, int before, int count);

        @Override
        public native void afterTextChanged(Editable s);

    }
}
