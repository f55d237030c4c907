package com.wellebex.prescription.a1.activity;

import android.content.Intent;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the drugs on one prescription. It implements IUserStatusListener, so account
 * changes reach onUserLogin and onUserLogout below.
 */
public class PrescriptionListActivity extends WellebexBaseActivity implements IUserStatusListener {
    
    @InjectView
    private Toolbar wellebexToolBar;
    
    @InjectView
    private ListView prescriptionLvMed;
    
    @InjectView
    private TextView prescriptionTvPatient; // 患者相关信息
    
    @InjectView
    private RoundCornerButton prescriptionBtnAddMed;
    
    /**
     * Starts as an empty list, not null, so access$000 can be used at once. Callers get this same
     * object, not a copy.
     */
    private List<PrescriptionDrugUsageBackRes> medList = new ArrayList<PrescriptionDrugUsageBackRes>();
    private ListViewDataAdapter<PrescriptionDrugUsageBackRes> mAdapter;
    private ActionMenuItemView saveMenu;
    /**
     * Boxed Long fields stay null until assigned. access$200, access$300 and access$600 pass that
     * null straight through, so unboxing their result early throws NullPointerException.
     */
    private Long patId;
    private Long consId;
    private Long usId;
    
    @InjectView
    private TextView prescriptionTvDisease;
    private ArrayList<PrescriptionDiagnosisListRes> diseaseSelList = new ArrayList<PrescriptionDiagnosisListRes>();
    /**
     * Both lists start empty. access$400 and access$500 hand out these same objects, so anything
     * added or removed through them changes this activity's state.
     */
    private List<String> results = new ArrayList<String>();
    private List<String> icdCodes = new ArrayList<String>();
    private String patName;
    
    // method bodies are supplied natively through fixHelper
    static {
        // Runs once when the class initializes. Java finishes that before any method of the class
        // can run, so this registration always comes before the first native call.
        fixHelper.fixfunc(new int[]{5585, 5586, 5587, 5588, 5589, 5590, 5591, 5592, 5593, 5594, 5595});
    }
    
    /**
     * Package-level static accessors let the companion listener and callback classes reach private
     * members. Each one reads or calls straight through and copies nothing.
     */
    static List access$000(PrescriptionListActivity activity) {
        return activity.medList;
    }
    
    static void access$100(PrescriptionListActivity activity) {
        activity.loadMedList();
    }
    
    static Long access$200(PrescriptionListActivity activity) {
        return activity.patId;
    }
    
    static Long access$300(PrescriptionListActivity activity) {
        return activity.usId;
    }
    
    static List access$400(PrescriptionListActivity activity) {
        return activity.results;
    }
    
    static List access$500(PrescriptionListActivity activity) {
        return activity.icdCodes;
    }
    
    static Long access$600(PrescriptionListActivity activity) {
        return activity.consId;
    }
    
    static RoundCornerButton access$700(PrescriptionListActivity activity) {
        return activity.prescriptionBtnAddMed;
    }
    
    @Override
    protected native int getLayoutId();
    
    @Override
    protected native void initLayout();
    
    @Override
    protected native void backConfirmEvent();
    
    @Override
    protected native void onDestroy();
    
    private native void getBundleData();
    
    private native void loadMedList();
    
    private native void initViewData();
    
    /**
     * requestCode and resultCode follow the usual Android contract. data can be null when the
     * launched screen finishes without attaching a result.
     */
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);
    
    private native void setSaveMenu(boolean show);
    
    /**
     * This is an instance field, so every activity object builds its own listener, tied to itself,
     * during construction.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{10448, 1});
        }
        
        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };
    
    private OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{10469, 1});
        }
        
        @Override
        public native void onClickEffective(View v);
    };
    
    @Override
    public native void onUserLogout();
    
    @Override
    public native void onUserLogin();
}
