/*
 * Collects up to five hand-entered prescription drugs and returns them to the caller as this
 * screen's result. Text watchers on the name and three number fields, and the listeners of the
 * four option spinners, all end in editChangeHandle. That method enables "add" and "done" from
 * isFormComplete and the list of drugs already added. Typing a name looks up matching catalogue
 * drugs, refills the name field's suggestions and shows the spec of an exact match. Frequency and
 * usage options come from a server request, while unit options come from string array resources,
 * and leaving with anything entered asks for confirmation first.
 */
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

import android.content.Intent;
import android.widget.ArrayAdapter;

import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUsageRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugUseFrequencyRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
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
  /**
   * Spec of the catalogue drug whose name equals the typed name, or null. showSpec recomputes it,
   * and it is copied into each added drug.
   */
  private String specName;
  /**
   * The four selected option values stay null until their spinner reports a selection, and
   * isFormComplete requires all four.
   */
  private String usageVal;
  private String frequencyVal;
  private String totaldoseVal;
  private String singledoseVal;
  private String durationVal;
  /**
   * Count of added drugs, shown in the toast after each add.
   */
  private int drugNum;
  /**
   * These unit and option lists are only appended to; each is handed to its spinner once filled.
   */
  private List<String> totaldoseList = new LinkedList();
  private List<String> singledoseList = new LinkedList();
  private List<String> usageList = new LinkedList();
  private List<String> frequencyList = new LinkedList();
  /**
   * Trimmed text of the name field, set by onNameChanged; it is null until the first edit.
   */
  private String drugName;
  /**
   * drugDatas and drugNameDatas are rebuilt together from each name lookup, so entries at the same
   * index describe the same drug.
   */
  private ArrayList<PrescriptionChooseViewRes> drugDatas = new ArrayList();
  private String priceStr;
  private ArrayList<String> drugNameDatas = new ArrayList();
  /**
   * Drugs added so far, in the order they were added. The check in addPresdrugData keeps it to at
   * most five, and it is returned as a parcelable list.
   */
  private ArrayList<PrescriptionDrugRes> prescripDatas = new ArrayList();
  /**
   * Each spinner listener stores its choice and then re-checks the buttons, since the choice can
   * complete the form.
   */
  private PrescriptionChooseViewStringSpinner.OnPriceSelectListener onPriceSelectListener = new PrescriptionChooseViewStringSpinner.OnPriceSelectListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 7650, 1 });
    }

    @Override
    public void onSelectedRes(String selected) {
      access$1202(PrescriptionDrugOpenActivity.this, selected);
      editChangeHandle(presTotaldoseEt, presTotaldoseEt.getText());
    }
  };
  private PrescriptionChooseViewStringSpinner.OnPriceSelectListener singledoseListListener = new PrescriptionChooseViewStringSpinner.OnPriceSelectListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 7779, 1 });
    }

    @Override
    public void onSelectedRes(String selected) {
      access$1402(PrescriptionDrugOpenActivity.this, selected);
      editChangeHandle(presSingleDoseEt, presSingleDoseEt.getText());
    }
  };
  private PrescriptionChooseViewStringSpinner.OnPriceSelectListener usageListListener = new PrescriptionChooseViewStringSpinner.OnPriceSelectListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 7793, 1 });
    }

    @Override
    public void onSelectedRes(String selected) {
      access$1602(PrescriptionDrugOpenActivity.this, selected);
      // The field passed does not matter, because editChangeHandle checks the whole form.
      editChangeHandle(presDurationEt, presDurationEt.getText());
    }
  };
  private PrescriptionChooseViewStringSpinner.OnPriceSelectListener frequencyListListener = new PrescriptionChooseViewStringSpinner.OnPriceSelectListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 7714, 1 });
    }

    @Override
    public void onSelectedRes(String selected) {
      access$1802(PrescriptionDrugOpenActivity.this, selected);
      editChangeHandle(presDurationEt, presDurationEt.getText());
    }
  };
  /**
   * One click listener serves the clear icon and both buttons, telling them apart by identity.
   */
  private OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener()
  {
    static
    {
      fixHelper.fixfunc(new int[] { 8772, 1 });
    }

    @Override
    public void onClickEffective(View view) {
      if (view == drugNameImg) {
        // Clearing the name fires the name watcher, which hides this icon again.
        prescriptionDrugnameEt.setText("");
      } else if (view == prescriptionBtnAdd) {
        // Passing the list size appends the new drug at the end.
        access$2100(PrescriptionDrugOpenActivity.this, prescripDatas.size());
      } else if (view == prescriptionBtnDone) {
        access$2400(PrescriptionDrugOpenActivity.this);
      }
    }
  };

  // The native method bodies are bound at runtime by the hotfix loader.
  static
  {
    fixHelper.fixfunc(new int[] { 7406, 7407, 7408, 7409, 7410, 7411, 7412, 7413, 7414, 7415, 7416, 7417, 7418, 7419,
        7420, 7421, 7422 });
  }

  /**
   * Static accessors let the listener classes read private fields and call private methods. The
   * accessors ending in 02 store the value they are given and return it.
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

  static String access$1202(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.totaldoseVal = value;
    return value;
  }

  static View access$1300(PrescriptionDrugOpenActivity activity)
  {
    return activity.presTotaldoseLayout;
  }

  static String access$1402(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.singledoseVal = value;
    return value;
  }

  static View access$1500(PrescriptionDrugOpenActivity activity)
  {
    return activity.presSingleDoseLayout;
  }

  static String access$1602(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.usageVal = value;
    return value;
  }

  static View access$1700(PrescriptionDrugOpenActivity activity)
  {
    return activity.presUsageLayout;
  }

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

  static String access$702(PrescriptionDrugOpenActivity activity, String value)
  {
    activity.priceStr = value;
    return value;
  }

  static CustomEditText access$800(PrescriptionDrugOpenActivity activity)
  {
    return activity.presTotaldoseEt;
  }

  static void access$900(PrescriptionDrugOpenActivity activity, CustomEditText editText, Editable editable)
  {
    activity.editChangeHandle(editText, editable);
  }

  /** The drug on the form is complete: name, total and single dose with their units, frequency, usage and days. */
  private boolean isFormComplete()
  {
    // Example: a total of 2, a single dose of 0.5 and a duration of 7, with all four options
    // chosen, passes. A total of 2.5 fails, because the total and the days must be whole numbers
    // while the single dose may be a decimal.
    return drugName != null && drugName.length() > 0 && isPositiveInt(presTotaldoseEt.getText().toString()) && totaldoseVal != null
        && isPositive(presSingleDoseEt.getText().toString()) && singledoseVal != null && frequencyVal != null && usageVal != null
        && isPositiveInt(presDurationEt.getText().toString());
  }

  private static boolean isPositiveInt(String number)
  {
    try
    {
      // An empty, non-numeric or out-of-int-range text throws, and that counts as not positive.
      return Integer.parseInt(number) > 0;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  private static boolean isPositive(String number)
  {
    try
    {
      // Double.parseDouble ignores surrounding spaces and accepts forms like 1e2; a NaN result
      // compares false and fails.
      return Double.parseDouble(number) > 0;
    }
    catch (NumberFormatException e)
    {
      return false;
    }
  }

  private void initViewData()
  {
    wellebexToolBar.setTitle(R.string.rx_open_title);
    // The adapter starts over the empty name list; each lookup then installs a new adapter over
    // the refilled data.
    prescriptionDrugnameEt.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, drugNameDatas));
    // Watchers are attached before any data exists, so every later fill or clear of these fields
    // re-checks the buttons.
    prescriptionDrugnameEt.addTextChangedListener(new PrescriptionDrugOpenActivity$1(this));
    presTotaldoseEt.addTextChangedListener(new PrescriptionDrugOpenActivity$2(this));
    presSingleDoseEt.addTextChangedListener(new PrescriptionDrugOpenActivity$3(this));
    presDurationEt.addTextChangedListener(new PrescriptionDrugOpenActivity$4(this));
    presTotaldoseSpinner.setOnSelectedListener(onPriceSelectListener);
    presSingleDoseSpinner.setOnSelectedListener(singledoseListListener);
    presUsageSpinner.setOnSelectedListener(usageListListener);
    presFrequencySpinner.setOnSelectedListener(frequencyListListener);
    drugNameImg.setOnClickListener(viewOnClickListener);
    prescriptionBtnAdd.setOnClickListener(viewOnClickListener);
    prescriptionBtnDone.setOnClickListener(viewOnClickListener);
  }

  /** Frequencies and usages come from the server's usage options. */
  private void initFrequencyData()
  {
    // Both option lists come from one response. A parse error is routed to onFail, so the user
    // sees its message and neither spinner gets a list.
    PrescriptionRequestManager.getUsageConfig(this, new IHttpRequestListener<String>()
    {
      @Override
      public void onSuccess(String data, List<String> list, String message)
      {
        try
        {
          BaseJSONObject config = new BaseJSONObject(data);
          // Entries are appended, so their order follows the response.
          for (PrescriptionDrugUseFrequencyRes f : PrescriptionDrugUseFrequencyRes.parseToList(config))
          {
            frequencyList.add(f.getDfName());
          }
          for (PrescriptionDrugUsageRes u : PrescriptionDrugUsageRes.parseToList(config))
          {
            usageList.add(u.getUsage());
          }
        }
        catch (Exception e)
        {
          onFail("-1", e.getMessage());
          return;
        }
        presFrequencySpinner.setDataList(frequencyList);
        // The usage spinner is filled only after the frequency list has parsed and been set.
        initUsageData();
      }

      @Override
      public void onFail(String code, String message)
      {
        showToast(message);
      }
    });
  }

  private void initUsageData()
  {
    presUsageSpinner.setDataList(usageList);
  }

  private void initSingledoseData()
  {
    // Unit choices come from a string array resource, appended in resource order.
    singledoseList.addAll(Arrays.asList(getResources().getStringArray(R.array.rx_open_single_units)));
    presSingleDoseSpinner.setDataList(singledoseList);
  }

  private void initTotaldoseData()
  {
    totaldoseList.addAll(Arrays.asList(getResources().getStringArray(R.array.rx_open_total_units)));
    presTotaldoseSpinner.setDataList(totaldoseList);
  }

  /** The catalogue's drugs of that name offer themselves to the name field; a known one shows its spec. */
  private void initDrugNameSepc()
  {
    // The name is captured when the request is sent, but the reply replaces the suggestions
    // whatever the field holds by then.
    final String name = drugName;
    PrescriptionAddDrugsRequest.getPrescriptionDrugsList(name, new IHttpRequestListener<PrescriptionDrugsListRes>()
    {
      @Override
      public void onSuccess(PrescriptionDrugsListRes res, List<PrescriptionDrugsListRes> list, String message)
      {
        // Both lists are cleared together so they stay index-aligned with the reply. On failure
        // the previous suggestions stay as they are.
        drugDatas.clear();
        drugNameDatas.clear();
        for (PrescriptionDrugsListRes drug : list)
        {
          PrescriptionChooseViewRes choice = new PrescriptionChooseViewRes();
          choice.setName(drug.getDrugTradeName());
          choice.setValue(drug.getDrugSpec());
          drugDatas.add(choice);
          drugNameDatas.add(drug.getDrugTradeName());
        }
        // A fresh adapter over the refilled list makes the dropdown offer the new names.
        prescriptionDrugnameEt.setAdapter(new ArrayAdapter<String>(PrescriptionDrugOpenActivity.this,
            android.R.layout.simple_dropdown_item_1line, drugNameDatas));
        // Re-run so that an exact name typed before the reply arrived now gets its spec.
        showSpec();
      }

      @Override
      public void onFail(String code, String message)
      {
      }
    });
  }

  /** The spec of the named drug when the catalogue knows it. */
  void showSpec()
  {
    specName = null;
    // There is no break, so with several catalogue entries of the same name, the last one's spec
    // wins.
    for (PrescriptionChooseViewRes choice : drugDatas)
    {
      if (choice.getName() != null && choice.getName().equals(drugName))
      {
        specName = choice.getValue();
      }
    }
    // No match clears the spec text.
    prescriptionDrugspecTxt.setText(specName == null ? "" : specName);
  }

  void onNameChanged(String name)
  {
    // Trimmed, so a name padded with spaces still matches catalogue names and a blank entry counts
    // as empty.
    drugName = name.trim();
    drugNameImg.setVisibility(drugName.length() == 0 ? View.GONE : View.VISIBLE);
    // This matches against the suggestions already loaded; the lookup below refreshes them.
    showSpec();
    // A blank name sends no lookup.
    if (drugName.length() > 0)
    {
      initDrugNameSepc();
    }
    // The name is part of isFormComplete, so the buttons follow it.
    editChangeHandle(presDurationEt, presDurationEt.getText());
  }

  /** The drug on the form joins the list (at index) and the form is cleared for the next one. */
  private void addPresdrugData(int index)
  {
    // An incomplete form adds nothing and shows no message.
    if (!isFormComplete())
    {
      return;
    }
    // The limit is five drugs per prescription. A sixth shows a toast and leaves the form as it
    // is.
    if (prescripDatas.size() >= 5)
    {
      showToast("每张处方单最多开5种药品");
      return;
    }
    PrescriptionDrugRes drug = new PrescriptionDrugRes();
    drug.setDrugTradeName(drugName);
    drug.setDrugSpec(specName);
    // These parses cannot fail here, because isFormComplete has just accepted both texts as
    // positive whole numbers.
    drug.setDrugNum(Integer.parseInt(presTotaldoseEt.getText().toString()));
    drug.setMinPackUnit(totaldoseVal);
    drug.setEachDosage(presSingleDoseEt.getText().toString());
    drug.setEachDosageUnit(singledoseVal);
    drug.setDfName(frequencyVal);
    drug.setUsage(usageVal);
    drug.setDays(Integer.parseInt(presDurationEt.getText().toString()));
    prescripDatas.add(index, drug);
    drugNum = prescripDatas.size();
    // Clearing fires the watchers, so drugName becomes empty and "add" turns off, while "done"
    // stays on because the list is no longer empty. The selected units stay for the next drug.
    prescriptionDrugnameEt.setText("");
    presTotaldoseEt.setText("");
    presSingleDoseEt.setText("");
    presDurationEt.setText("");
    // The toast text is formatted with the new count, for example 2 after the second add.
    showToast(getString(R.string.rx_open_added, drugNum));
  }

  /** The entered drugs (the one on the form too, when complete) go back to the caller. */
  private void addDrugDataDone()
  {
    // A complete form is added first, so pressing "done" without pressing "add" keeps that drug;
    // an incomplete form is left behind.
    addPresdrugData(prescripDatas.size());
    // With nothing to return, the screen stays open.
    if (prescripDatas.isEmpty())
    {
      return;
    }
    Intent intent = new Intent();
    // The count is sent along with the list for the caller.
    intent.putParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_DRUG_SELECTED, prescripDatas);
    intent.putExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_COUNT, prescripDatas.size());
    setResult(PrescriptionContants.RESULT_CODE_PRESCRIPTION_DRUGS, intent);
    finish();
  }

  @Override
  protected void backConfirmEvent()
  {
    // Routes the base class's back event into the same leave check as the back key.
    isExitCurrenView();
  }

  /** Entered drugs, or a name on the form, are not dropped without asking. */
  private void isExitCurrenView()
  {
    // With nothing entered, the screen closes without asking.
    if (prescripDatas.isEmpty() && (drugName == null || drugName.length() == 0))
    {
      finish();
      return;
    }
    // Only the positive button closes the screen, through PrescriptionDrugOpenActivity$10; the
    // negative button has no handler here.
    new MaterialDialog.Builder(this).content(R.string.rx_leave_confirm).positiveText(R.string.pat_ok)
        .negativeText(R.string.pat_cancel).callback(new PrescriptionDrugOpenActivity$10(this)).show();
  }

  /** Any change of the form: "add" once the drug is complete, "done" also with drugs already added. */
  private void editChangeHandle(CustomEditText editText, Editable editable)
  {
    boolean complete = isFormComplete();
    access$2200(this).setEnabled(complete);
    // Example: with two drugs added and a half-filled form, "add" is off and "done" is on.
    access$2000(this).setEnabled(complete || !prescripDatas.isEmpty());
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only the first back-press event is taken here; repeats while the key is held fall to the
    // default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
    {
      isExitCurrenView();
      // Returning true stops the default back behaviour from closing the screen.
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_prescription_drug_open;
  }

  @Override
  protected void initLayout()
  {
    // The toolbar is registered first, and initViewData then sets its title.
    setWellebexToolBar(wellebexToolBar);
    initViewData();
    // This request is asynchronous, so the local unit lists below are filled without waiting for
    // it.
    initFrequencyData();
    initSingledoseData();
    initTotaldoseData();
  }

  @Override
  protected void onDestroy()
  {
    // Calls PrescriptionAddDrugsRequest.cancel, on the class the name lookups go through, before
    // teardown.
    PrescriptionAddDrugsRequest.cancel();
    super.onDestroy();
  }

  @Override
  public void onUserLogin()
  {
  }

  @Override
  public void onUserLogout()
  {
    // Logging out only closes the form; entered drugs are not returned.
    finish();
  }
}
