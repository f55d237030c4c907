package com.wellebex.prescription.a1.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.entity.PrescriptionChooseViewRes;
import com.wellebex.prescription.a1.view.PrescriptionChooseViewStringSpinner;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class PrescriptionDrugOpenActivity extends WellebexBaseActivity
  implements IUserStatusListener
{

  @InjectView
  private ImageView drugNameImg;

  @InjectView
  private AutoCompleteTextView prescriptionDrugnameEt;

  @InjectView
  private TextView prescriptionDrugspecTxt;

  @InjectView
  private TextView drugDescTxt;

  @InjectView
  private LinearLayout drugDescLayout;

  @InjectView
  private CustomEditText presTotaldoseEt;

  @InjectView
  private CustomEditText presSingleDoseEt;

  @InjectView
  private CustomEditText presDurationEt;

  @InjectView
  private View presFrequencyLayout;

  @InjectView
  private View presTotaldoseLayout;

  @InjectView
  private View presSingleDoseLayout;

  @InjectView
  private View presUsageLayout;

  @InjectView
  private PrescriptionChooseViewStringSpinner presFrequencySpinner;

  @InjectView
  private PrescriptionChooseViewStringSpinner presUsageSpinner;

  @InjectView
  private PrescriptionChooseViewStringSpinner presSingleDoseSpinner;

  @InjectView
  private PrescriptionChooseViewStringSpinner presTotaldoseSpinner;

  @InjectView
  private Button prescriptionBtnAdd;

  @InjectView
  private Button prescriptionBtnDone;

  @InjectView
  private Toolbar wellebexToolBar;
  private PrescriptionDrugRes prescriDrugRes;
  private String specName;
  private String usageVal;
  private String frequencyVal;
  private String totaldoseVal;
  private String singledoseVal;
  private String durationVal;
  /**
   * Holds 0 until something assigns it.
   */
  private int drugNum;
  /**
   * The option lists start empty rather than null, so they can be read or appended to before any
   * data is loaded.
   */
  private List<String> totaldoseList = new LinkedList();
  private List<String> singledoseList = new LinkedList();
  private List<String> usageList = new LinkedList();
  private List<String> frequencyList = new LinkedList();
  private String drugName;
  /**
   * Also start empty, so indexed reads and appends work before the first load.
   */
  private ArrayList<PrescriptionChooseViewRes> drugDatas = new ArrayList();
  private String priceStr;
  private ArrayList<String> drugNameDatas = new ArrayList();
  private ArrayList<PrescriptionDrugRes> prescripDatas = new ArrayList();
  /**
   * Each spinner listener exists as soon as the activity is constructed, so it can be attached
   * while the layout is set up.
   */
  private PrescriptionChooseViewStringSpinner.OnPriceSelectListener onPriceSelectListener = new PrescriptionChooseViewStringSpinner.OnPriceSelectListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 7650, 1 });
    }

    @Override
    public native void onSelectedRes(String selected);
  };
  private PrescriptionChooseViewStringSpinner.OnPriceSelectListener singledoseListListener = new PrescriptionChooseViewStringSpinner.OnPriceSelectListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 7779, 1 });
    }

    @Override
    public native void onSelectedRes(String selected);
  };
  private PrescriptionChooseViewStringSpinner.OnPriceSelectListener usageListListener = new PrescriptionChooseViewStringSpinner.OnPriceSelectListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 7793, 1 });
    }

    @Override
    public native void onSelectedRes(String selected);
  };
  private PrescriptionChooseViewStringSpinner.OnPriceSelectListener frequencyListListener = new PrescriptionChooseViewStringSpinner.OnPriceSelectListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 7714, 1 });
    }

    @Override
    public native void onSelectedRes(String selected);
  };
  /**
   * Clicks go through OnClickEffectiveListener; its onClickEffective body is native, registered
   * like the rest.
   */
  private OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 8772, 1 });
    }

    @Override
    public native void onClickEffective(View view);
  };

  // The native method bodies are bound at runtime by the hotfix loader.
  static
  {
    // Runs at class initialization, so every native method below is registered before it can be
    // called.
    fixHelper.fixfunc(new int[] { 7406, 7407, 7408, 7409, 7410, 7411, 7412, 7413, 7414, 7415, 7416, 7417, 7418, 7419,
        7420, 7421, 7422 });
  }

  /**
   * Getters of this form return the private field as it is now; a view field is null until it is
   * injected.
   */
  static ImageView access$000(PrescriptionDrugOpenActivity activity)
  {
    return activity.drugNameImg;
  }

  static ArrayList access$100(PrescriptionDrugOpenActivity activity)
  {
    return activity.drugDatas;
  }

  static CustomEditText access$1000(PrescriptionDrugOpenActivity activity)
  {
    return activity.presSingleDoseEt;
  }

  static CustomEditText access$1100(PrescriptionDrugOpenActivity activity)
  {
    return activity.presDurationEt;
  }

  /**
   * Stores the value and returns it, so the write can sit inside an expression: access$1202(a,
   * "2") sets totaldoseVal to "2" and yields "2".
   */
  static String access$1202(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.totaldoseVal = value;
    return value;
  }

  static View access$1300(PrescriptionDrugOpenActivity activity)
  {
    return activity.presTotaldoseLayout;
  }

  /**
   * Same store-and-return form, for singledoseVal.
   */
  static String access$1402(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.singledoseVal = value;
    return value;
  }

  static View access$1500(PrescriptionDrugOpenActivity activity)
  {
    return activity.presSingleDoseLayout;
  }

  /**
   * Same store-and-return form, for usageVal.
   */
  static String access$1602(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.usageVal = value;
    return value;
  }

  static View access$1700(PrescriptionDrugOpenActivity activity)
  {
    return activity.presUsageLayout;
  }

  /**
   * Same store-and-return form, for frequencyVal.
   */
  static String access$1802(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.frequencyVal = value;
    return value;
  }

  static View access$1900(PrescriptionDrugOpenActivity activity)
  {
    return activity.presFrequencyLayout;
  }

  static TextView access$200(PrescriptionDrugOpenActivity activity)
  {
    return activity.prescriptionDrugspecTxt;
  }

  static Button access$2000(PrescriptionDrugOpenActivity activity)
  {
    return activity.prescriptionBtnDone;
  }

  /**
   * Passes the index unchanged to the private addPresdrugData.
   */
  static void access$2100(PrescriptionDrugOpenActivity activity, int index)
  {
    activity.addPresdrugData(index);
  }

  static Button access$2200(PrescriptionDrugOpenActivity activity)
  {
    return activity.prescriptionBtnAdd;
  }

  static AutoCompleteTextView access$2300(PrescriptionDrugOpenActivity activity)
  {
    return activity.prescriptionDrugnameEt;
  }

  /**
   * Calls the private addDrugDataDone with nothing added.
   */
  static void access$2400(PrescriptionDrugOpenActivity activity)
  {
    activity.addDrugDataDone();
  }

  static PrescriptionChooseViewStringSpinner access$300(PrescriptionDrugOpenActivity activity)
  {
    return activity.presTotaldoseSpinner;
  }

  static PrescriptionChooseViewStringSpinner access$400(PrescriptionDrugOpenActivity activity)
  {
    return activity.presSingleDoseSpinner;
  }

  static LinearLayout access$500(PrescriptionDrugOpenActivity activity)
  {
    return activity.drugDescLayout;
  }

  static TextView access$600(PrescriptionDrugOpenActivity activity)
  {
    return activity.drugDescTxt;
  }

  /**
   * Same store-and-return form, for priceStr.
   */
  static String access$702(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.priceStr = value;
    return value;
  }

  static CustomEditText access$800(PrescriptionDrugOpenActivity activity)
  {
    return activity.presTotaldoseEt;
  }

  /**
   * Passes the edited view and its Editable together, so editChangeHandle can tell which field
   * changed.
   */
  static void access$900(PrescriptionDrugOpenActivity activity, CustomEditText editText, Editable editable)
  {
    activity.editChangeHandle(editText, editable);
  }

  private native void initViewData();

  private native void initFrequencyData();

  private native void initUsageData();

  private native void initSingledoseData();

  private native void initTotaldoseData();

  private native void initDrugNameSepc();

  private native void addPresdrugData(int index);

  private native void addDrugDataDone();

  @Override
  protected native void backConfirmEvent();

  private native void isExitCurrenView();

  private native void editChangeHandle(CustomEditText editText, Editable editable);

  @Override
  public native boolean onKeyDown(int keyCode, KeyEvent event);

  @Override
  protected native int getLayoutId();

  @Override
  protected native void initLayout();

  @Override
  protected native void onDestroy();

  @Override
  public native void onUserLogin();

  @Override
  public native void onUserLogout();
}
