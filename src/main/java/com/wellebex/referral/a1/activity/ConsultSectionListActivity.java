package com.wellebex.referral.a1.activity;

import android.support.v4.app.FragmentManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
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
   * Starts empty, never null, so code reading it through access$000 can iterate before any section
   * is chosen.
   */
  private List<ReferralSectionEntity> selectSectionList = new ArrayList<ReferralSectionEntity>();

  @InjectView
  private Toolbar wellebexToolBar;

  private ActionMenuItemView actionMenuItemView;

  // 方法体由 fixHelper 在运行时注册
  static {
    // Runs once when the class is loaded, before any instance exists, so it always precedes the
    // first call to a native method below.
    fixHelper.fixfunc(new int[]{6958, 6959, 6960, 6961, 6962, 6963, 6964, 6965, 6966});
  }

  /**
   * Hands out the live list, not a copy; changes made through it change this activity's selection.
   */
  static List access$000(ConsultSectionListActivity activity) {
    return activity.selectSectionList;
  }

  public native void clearSectList();

  @Override
  protected native int getLayoutId();

  @Override
  protected native void onDestroy();

  @Override
  protected native void initLayout();

  /**
   * Built as a field initializer, so it exists from construction and keeps this activity reachable
   * while the toolbar holds it.
   */
  Toolbar.OnMenuItemClickListener menuItemOnclickListener = new
      Toolbar.OnMenuItemClickListener() {

    static {
      fixHelper.fixfunc(new int[]{10666, 1});
    }

    @Override
    public native boolean onMenuItemClick(MenuItem item);
  };

  private native void initFragment(int position, int type);

  @Override
  public native void onConsultSectionSelect(ReferralSectionEntity referralSectionEntity);

  @Override
  public native void onUserLogin();

  @Override
  public native void onUserLogout();

  /**
   * 设置菜单项是否可用
   */
  private native void setMenuItemEnable(boolean isEnable);
}
