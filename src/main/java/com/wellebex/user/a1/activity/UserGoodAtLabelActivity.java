/*
 * Lets the user manage their good-at labels: labels come from the server into a tag cloud with
 * delete buttons, a text field adds a new label, and each change is sent through
 * UserRequestManager. initLayout sets up the toolbar save item before initData, which attaches the
 * listeners, disables saving and fetches the labels. Every successful reply rebuilds the shared
 * state from the returned list: allLabelList for delete lookups, and tagList, goodAtStrList and
 * the tag cloud through setGoodAtDatas. A save sends the whole goodAtStrList joined by commas, not
 * just the new label.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.goodat.GoodAtLabelRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 个人资料：擅长标签编辑页
 */
public class UserGoodAtLabelActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private TagCloudEditView allLabelTcv;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText myLabelEt;
    //用户已经保存的擅长标签列表
    private ArrayList<String> goodAtStrList;
    //当前页面的直接标签列表
    private LinkedHashMap<String, Boolean> tagList;
    //是否有保存过标签
    private boolean hasGootAtLabel = false;

    /**
     * Kept so the dialog is reachable through access$1600; each call to backConfirmEvent with
     * pending input replaces it with a new dialog.
     */
    private MaterialDialog saveRemindDialog;
    /**
     * Null until initLayout finds the confirm item; setSaveMenu does nothing while it is null.
     */
    private ActionMenuItemView saveMenu;

    /**
     * The last label list returned by the server; it is null until the first reply, and
     * OnDeleteClick ignores taps while it is null.
     */
    private List<GoodAtLabelRes> allLabelList;

    //来源页面
    private int fromSource;

    // 方法实现由 fixHelper 在类加载时按编号绑定
    static {
        // Seventeen numbers, one for each method of this class the packer stripped; the two anonymous listeners
        // bind their own methods separately.
        fixHelper.fixfunc(new int[]{4901, 4902, 4903, 4904, 4905, 4906, 4907, 4908, 4909, 4910, 4911, 4912, 4913, 4914,
                4915, 4916, 4917});
    }

    /**
     * Static bridges that let the listener classes in this package read and change private fields
     * and call private methods, with the activity passed in explicitly.
     */
    static void access$000(UserGoodAtLabelActivity activity, boolean enabled) {
        activity.setSaveMenu(enabled);
    }

    static int access$100(UserGoodAtLabelActivity activity) {
        return activity.fromSource;
    }

    static LinkedHashMap access$1000(UserGoodAtLabelActivity activity) {
        return activity.tagList;
    }

    /**
     * The variants ending in 2 assign the field and return the new value, so a caller can use the
     * assignment inside an expression.
     */
    static LinkedHashMap access$1002(UserGoodAtLabelActivity activity, LinkedHashMap tags) {
        activity.tagList = tags;
        return tags;
    }

    static TagCloudEditView access$1100(UserGoodAtLabelActivity activity) {
        return activity.allLabelTcv;
    }

    static EditText access$1200(UserGoodAtLabelActivity activity) {
        return activity.myLabelEt;
    }

    static void access$1300(UserGoodAtLabelActivity activity, View view) {
        activity.setCustomEmptyView(view);
    }

    static void access$1400(UserGoodAtLabelActivity activity, List list) {
        activity.setGoodAtDatas(list);
    }

    static void access$1500(UserGoodAtLabelActivity activity, View view) {
        activity.setCustomEmptyView(view);
    }

    static MaterialDialog access$1600(UserGoodAtLabelActivity activity) {
        return activity.saveRemindDialog;
    }

    static void access$200(UserGoodAtLabelActivity activity) {
        activity.saveGoodAtLabelHttps();
    }

    static void access$300(UserGoodAtLabelActivity activity) {
        activity.saveGoodAtLabels();
    }

    static List access$400(UserGoodAtLabelActivity activity) {
        return activity.allLabelList;
    }

    static void access$500(UserGoodAtLabelActivity activity, Long customerId, String goodAtStr) {
        activity.deleteGoodAtLabelHttps(customerId, goodAtStr);
    }

    static void access$600(UserGoodAtLabelActivity activity, GoodAtLabelRes labelInfo) {
        activity.deleteGoodAtLabel(labelInfo);
    }

    static void access$700(UserGoodAtLabelActivity activity, List list) {
        activity.setAllLabelList(list);
    }

    /**
     * Sets hasGootAtLabel from outside and returns the value it stored.
     */
    static boolean access$802(UserGoodAtLabelActivity activity, boolean hasLabel) {
        activity.hasGootAtLabel = hasLabel;
        return hasLabel;
    }

    static void access$900(UserGoodAtLabelActivity activity, View view) {
        activity.setCustomEmptyView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_good_at_label;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.userjobs_good_at_title);
        // The menu has to be inflated before findViewById can return the confirm item that
        // setSaveMenu colours.
        wellebexToolBar.inflateMenu(R.menu.hs_ctb_confirm_menu);
        // The listener field is set by its initializer when the activity is constructed, so it is
        // already non-null here.
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
        saveMenu = (ActionMenuItemView) wellebexToolBar.findViewById(R.id.action_Confirm);
        getBundleData();
        // initData calls setSaveMenu(false), so saveMenu has to be looked up first.
        initData();
    }

    private void getBundleData() {
        fromSource = getIntent().getIntExtra("fromSource", 0);
        // The caller's labels seed goodAtStrList; a missing extra becomes an empty list, so the
        // later contains, add and clear calls never see null.
        goodAtStrList = getIntent().getStringArrayListExtra("goodAtStrList");
        if (goodAtStrList == null) {
            goodAtStrList = new ArrayList<String>();
        }
    }

    /**
     * 点击顶部工具栏右边图标事件监听器
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            // This listener registers its one method id here; the activity's own list does not
            // cover it.
            fixHelper.fixfunc(new int[]{9938, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the confirm item triggers a save, but true is returned for every item, marking
            // each click as handled.
            if (item.getItemId() == R.id.action_Confirm) {
                saveGoodAtLabels();
            }
            return true;
        }
    };

    /**
     * 初始化页面数据
     */
    private void initData() {
        // Starts as an empty map so the tag cloud has one before the first reply; setGoodAtDatas
        // replaces it with a new map later.
        tagList = new LinkedHashMap<String, Boolean>();
        // Turns on the delete buttons in the tag cloud; taps on them go to onDeleteClickListener.
        allLabelTcv.setmCanDelete(true);
        allLabelTcv.setOnDeleteClickListener(onDeleteClickListener);
        myLabelEt.addTextChangedListener(new UserGoodAtLabelActivity$1(this));
        // Saving stays disabled until the text watcher sees non-blank input.
        setSaveMenu(false);
        getGoodAtLabelListHttps();
    }

    /**
     * 设置可供选择的标签列表
     * @param allLabelList
     */
    private void setAllLabelList(List<GoodAtLabelRes> allLabelList) {
        this.allLabelList = allLabelList;
    }

    /**
     * 获取所有擅长标签列表的网络请求
     */
    private void getGoodAtLabelListHttps() {
        // The reply is handled by UserGoodAtLabelActivity$4, which fills allLabelList and the tag
        // cloud.
        UserRequestManager.getGoodAtLabels(this, new UserGoodAtLabelActivity$4(this));
    }

    /**
     * 给页面数据赋值
     * @param list
     */
    private void setGoodAtDatas(List<GoodAtLabelRes> list) {
        // A new map each time drops labels the reply no longer holds, and LinkedHashMap keeps the
        // reply's order in the cloud. Duplicate label texts become one tag but appear twice in
        // goodAtStrList.
        tagList = new LinkedHashMap<String, Boolean>();
        goodAtStrList.clear();
        // A null list leaves both collections empty, so hasGootAtLabel becomes false and the cloud
        // is cleared.
        if (list != null) {
            for (GoodAtLabelRes label : list) {
                tagList.put(label.getGoodAtStr(), true);
                goodAtStrList.add(label.getGoodAtStr());
            }
        }
        hasGootAtLabel = !tagList.isEmpty();
        allLabelTcv.setTags(tagList);
    }

    private void setSaveMenu(boolean enabled) {
        // Called from initData and from the text watcher; it returns quietly if the confirm item
        // was not found.
        if (saveMenu == null) {
            return;
        }
        saveMenu.setEnabled(enabled);
        // The enabled and disabled states use two fixed text colours.
        saveMenu.setTextColor(Color.parseColor(enabled ? "#4061f6" : "#949494"));
    }

    /**
     * 保存擅长标签
     */
    private void saveGoodAtLabels() {
        String label = myLabelEt.getText().toString().trim();
        // Blank input does nothing and shows no toast.
        if (label.length() == 0) {
            return;
        }
        // The match is exact, so with the list [A] the input "A" only shows the toast, while "a"
        // is added as a new label.
        if (goodAtStrList.contains(label)) {
            showToast("该标签已存在");
            return;
        }
        // The label is added locally before the request is sent; only a successful reply replaces
        // goodAtStrList with the returned list.
        goodAtStrList.add(label);
        hideKeyboard();
        saveGoodAtLabelHttps();
    }

    /**
     * 监听删除按钮点击事件
     */
    TagCloudEditView.OnDeleteClickListener onDeleteClickListener = new TagCloudEditView.OnDeleteClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9920, 1});
        }

        @Override
        public void OnDeleteClick(View view, String tags) {
            // Taps made before the label list has loaded are ignored.
            if (allLabelList == null) {
                return;
            }
            for (GoodAtLabelRes label : allLabelList) {
                // The first server label whose text equals the tapped tag supplies the customer id
                // for the delete request; a tag with no match sends nothing.
                if (tags.equals(label.getGoodAtStr())) {
                    deleteGoodAtLabel(label);
                    return;
                }
            }
        }
    };

    /**
     * 删除标签
     * @param labelInfo 需要删除的标签
     */
    private void deleteGoodAtLabel(GoodAtLabelRes labelInfo) {
        // The label is removed locally first; a successful reply then resets goodAtStrList from
        // the returned list.
        goodAtStrList.remove(labelInfo.getGoodAtStr());
        deleteGoodAtLabelHttps(labelInfo.getCustomerId(), labelInfo.getGoodAtStr());
    }

    /**
     * 删除标签
     * @param customerId 用户ID
     * @param goodAtStr 需要删除的标签
     */
    private void deleteGoodAtLabelHttps(Long customerId, String goodAtStr) {
        // The reply is handled by UserGoodAtLabelActivity$6.
        UserRequestManager.deleteGoodAtLabel(this, customerId, goodAtStr, new UserGoodAtLabelActivity$6(this));
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }

    @Override
    public void finish() {
        // The keyboard is hidden on every way out, including the negative button of the save
        // dialog.
        hideKeyboard();
        super.finish();
    }

    @Override
    protected void backConfirmEvent() {
        // Only non-blank input counts as unsaved; otherwise the back action closes the page at
        // once.
        if (myLabelEt.getText().toString().trim().length() > 0) {
            // The positive button saves through saveGoodAtLabels and leaves the page open, and the
            // reply from UserGoodAtLabelActivity$5 then refreshes it; the negative button
            // finishes.
            saveRemindDialog = new MaterialDialog.Builder(this).content("新标签尚未保存，是否保存？")
                    .positiveText("保存").negativeText("不保存").callback(new UserGoodAtLabelActivity$7(this)).show();
        } else {
            finish();
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // If either the input service or the field is null, hiding the keyboard is skipped.
        if (imm != null && myLabelEt != null) {
            imm.hideSoftInputFromWindow(myLabelEt.getWindowToken(), 0);
        }
    }

    /**
     * 保存请求
     * */
    private void saveGoodAtLabelHttps() {
        // Sends the whole list as one comma-joined string; for example, [A, B, C] becomes "A,B,C".
        UserRequestManager.saveGoodAtLabels(this, TextUtils.join(",", goodAtStrList), new UserGoodAtLabelActivity$5(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
