/*
 * Lets the user tick consultation sections in a ConsultSectionSelectFragment and returns the
 * ticked ones to the caller. The fragment reports each tick change through onConsultSectionSelect,
 * which keeps selectSectionList in step with the ticks. The same method enables the toolbar's
 * submit item only while that list is non-empty. Tapping the menu sends the list back as a JSON
 * string under BUNDLE_DATA_CONSULT_SECTION_LIST with RESULT_OK and closes the page;
 * ConsultationDocListActivity parses that string in its onActivityResult.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.entity.ReferralSectionEntity;
import com.wellebex.referral.a1.fragment.ConsultSectionSelectFragment;
import com.wellebex.referral.a1.listener.IConsultSectionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief 会诊选择科室页面
 */
public class ConsultSectionListActivity extends WellebexBaseActivity implements IUserStatusListener,
    IConsultSectionListener {

  private ConsultSectionSelectFragment consultSectionSelectFragment;

  private FragmentManager fragmentManager;

  /**
   * The sections currently ticked, in the order they were ticked, with no entity held twice. It
   * starts empty and clearSectList empties it again.
   */
  private List<ReferralSectionEntity> selectSectionList = new ArrayList<ReferralSectionEntity>();

  @InjectView
  private Toolbar wellebexToolBar;

  /**
   * The toolbar view last found for the submit item; setMenuItemEnable looks it up again on every
   * call.
   */
  private ActionMenuItemView actionMenuItemView;

  // 方法体由 fixHelper 在运行时注册
  static {
    // Runs once when the class is loaded, before any instance exists, so it always precedes the
    // first call to a method below.
    fixHelper.fixfunc(new int[]{6958, 6959, 6960, 6961, 6962, 6963, 6964, 6965, 6966});
  }

  /**
   * Static bridge that lets the anonymous menu listener read the private selection list.
   */
  static List access$000(ConsultSectionListActivity activity) {
    return activity.selectSectionList;
  }

  /**
   * Empties the selection and disables submit, so the page starts with nothing chosen and nothing
   * to send.
   */
  public void clearSectList() {
    selectSectionList.clear();
    setMenuItemEnable(false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.a1_referral_activity_consult_section_list;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void initLayout() {
    wellebexToolBar.setTitle(R.string.a1_referral_title_consult_section);
    wellebexToolBar.inflateMenu(R.menu.a1_doc_complete_menu);
    wellebexToolBar.setOnMenuItemClickListener(menuItemOnclickListener);
    // Assigned before initFragment, which uses it to swap in the fragment.
    fragmentManager = getSupportFragmentManager();
    initFragment(R.id.consultSectionContent, 0);
    // Runs last because setMenuItemEnable looks up the submit item in the menu inflated above;
    // before inflateMenu, that lookup would find no item.
    clearSectList();
  }

  /**
   * Submit handler; it does not check which item was tapped. With nothing selected it consumes the
   * click and the page stays open.
   */
  Toolbar.OnMenuItemClickListener menuItemOnclickListener = new
      Toolbar.OnMenuItemClickListener() {

    static {
      fixHelper.fixfunc(new int[]{10666, 1});
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
      List<ReferralSectionEntity> selected = ConsultSectionListActivity.access$000(ConsultSectionListActivity.this);
      if (selected.isEmpty()) {
        return true;
      }
      Intent intent = new Intent();
      intent.putExtra(BundleDataContants.BUNDLE_DATA_CONSULT_SECTION_LIST, JSON.toJSONString(selected));
      setResult(RESULT_OK, intent);
      finish();
      return true;
    }
  };

  /**
   * Replaces whatever the container holds with a new fragment of the given type; commitNow
   * attaches it synchronously.
   */
  private void initFragment(int position, int type) {
    consultSectionSelectFragment = ConsultSectionSelectFragment.getInstance(type);
    fragmentManager.beginTransaction().replace(position, consultSectionSelectFragment).commitNow();
  }

  /**
   * Mirrors one tick change into the list. Example: ticking A, then B, gives [A, B] and enables
   * submit; unticking A leaves [B]; unticking B empties the list and disables submit. The contains
   * check stops a repeated tick from adding a duplicate; contains and remove both rely on the
   * entity's equals.
   */
  @Override
  public void onConsultSectionSelect(ReferralSectionEntity referralSectionEntity) {
    // The fragment has already flipped the section's tick.
    if (referralSectionEntity.isSelect()) {
      if (!selectSectionList.contains(referralSectionEntity)) {
        selectSectionList.add(referralSectionEntity);
      }
    } else {
      selectSectionList.remove(referralSectionEntity);
    }
    setMenuItemEnable(!selectSectionList.isEmpty());
  }

  @Override
  public void onUserLogin() {
  }

  @Override
  public void onUserLogout() {
    // On session end the user is sent to login and this page is dropped.
    toLoginJumpIntent();
    finish();
  }

  /**
   * 设置菜单项是否可用
   */
  private void setMenuItemEnable(boolean isEnable) {
    wellebexToolBar.getMenu().findItem(R.id.a1_submit_item).setEnabled(isEnable);
    // The on-screen view with the same id is updated as well; findViewById gives null when no such
    // view is laid out, hence the check.
    actionMenuItemView = (ActionMenuItemView) findViewById(R.id.a1_submit_item);
    if (actionMenuItemView != null) {
      actionMenuItemView.setEnabled(isEnable);
    }
  }
}
