/*
 * Edits the tags of one patient, whose id must come in the intent. getAllLabelRes loads all the
 * doctor's tags with the patient's own marked. Its reply fills two clouds: the patient cloud,
 * where tags can be deleted or typed in, and the full cloud, where tapping a tag gives it to the
 * patient. Edits are not sent at once. They collect in three pending lists: tag ids to add, tag
 * ids to remove, and new names. isEdit over these lists enables the save item and makes finish ask
 * before leaving. Saving joins each list with commas for PatientRequestManager.updatePatientTags.
 */
package com.wellebex.patient.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
import java.util.ArrayList;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.R;
import android.text.TextUtils;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 使用流式布局，
 * 1,获取已有标签，生成显示用户标签列表，设置单击删除监听
 * 2,添加已有的标签到可选标签，与用户已有标签比较，在可选标签上显示是否已添加
 * 3,直接在添加新标签输入框里面添加标签
 * 完成后，自动返回
 *
 */
public class PatientTagDetailActivity extends WellebexBaseActivity implements IUserStatusListener {
    //用户已有标签
    @InjectView
    private TagCloudEditView patLabelTcv;
    //收藏的标签
    @InjectView
    private TagCloudEditView allLabelTcv;

    @InjectView
    private Toolbar wellebexToolBar;
    //确定修改按钮
    private ActionMenuItemView saveMenu;
    //保存提示
    private MaterialDialog saveRemindDialog;

    //用户标签列表
    private List<TagVoRes> patLabelList;

    /**
     * All the doctor's tags from the last load. Name-to-id lookups search this list, so a name
     * missing from it is treated as a new tag.
     */
    private List<TagVoRes> allLabelList;

    /**
     * The name-to-flag map that the patient cloud draws. A name here means the patient has that
     * tag or is about to get it.
     */
    private LinkedHashMap<String, Boolean> tagList;

    //收藏标签列表
    private LinkedHashMap<String, Boolean> allTagList;

    /**
     * Zero means no patient; initBundleData accepts only positive ids.
     */
    private long patId = 0;

    /**
     * Ids of existing tags to take off the patient. It is kept apart from addTagIds so that a tag
     * removed and then given back cancels out.
     */
    private List<Long> removeTagIds;

    /**
     * Ids of existing tags to give to the patient.
     */
    private List<Long> addTagIds;

    /**
     * Typed names that match no existing tag; they are sent for creation.
     */
    private List<String> addTagNames;

    //toolbar menu listener
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4572, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the save item sends the pending edits.
            if (item.getItemId() == R.id.wellebex_save_item) {
                PatientTagDetailActivity.access$000(PatientTagDetailActivity.this);
            }
            return false;
        }
    };

    TagCloudEditView.OnTagClickListener onTagClickListener = new TagCloudEditView.OnTagClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4599, 1});
        }

        @Override
        public void onTagClick(View view, int index, String tagName) {
            // A favourite tag goes to the patient, unless he has it already.
            LinkedHashMap<String, Boolean> tags = PatientTagDetailActivity.access$300(PatientTagDetailActivity.this);
            // Tapping a tag the patient already has only shows a toast.
            if (tags.containsKey(tagName)) {
                showToast(R.string.pat_tag_already_added);
                return;
            }
            tags.put(tagName, false);
            // Both callers pass a name found in allLabelList: taps come from the full cloud, and
            // typed names only after isExsitTag succeeds. So an id is found.
            Long tagId = PatientTagDetailActivity.access$200(PatientTagDetailActivity.this, tagName, PatientTagDetailActivity.access$100(PatientTagDetailActivity.this));
            // If the id was waiting for removal, the removal is cancelled instead of queuing an
            // add. For example, the patient has tag 5, deletes it (removeTagIds becomes [5]) and
            // then taps it again. removeTagIds becomes empty, addTagIds stays empty, and isEdit is
            // false.
            if (!PatientTagDetailActivity.access$500(PatientTagDetailActivity.this).remove(tagId)) {
                PatientTagDetailActivity.access$400(PatientTagDetailActivity.this).add(tagId);
            }
            // Marks the tag as the patient's in the full cloud, then redraws both clouds.
            PatientTagDetailActivity.access$600(PatientTagDetailActivity.this).put(tagName, true);
            PatientTagDetailActivity.access$1700(PatientTagDetailActivity.this, PatientTagDetailActivity.access$800(PatientTagDetailActivity.this), null, tags);
            PatientTagDetailActivity.access$1600(PatientTagDetailActivity.this, PatientTagDetailActivity.access$1500(PatientTagDetailActivity.this), null, PatientTagDetailActivity.access$600(PatientTagDetailActivity.this));
            // Save stays enabled only while some edit is pending.
            PatientTagDetailActivity.access$1100(PatientTagDetailActivity.this, PatientTagDetailActivity.access$1000(PatientTagDetailActivity.this));
        }
    };

    /**
     * Handles the patient cloud's input box. A typed name is checked against the patient's tags
     * first and the doctor's tags second, before it counts as new.
     */
    TagCloudEditView.OnEditDoneListener onEditDoneListener = new TagCloudEditView.OnEditDoneListener() {
        static {
            fixHelper.fixfunc(new int[]{4544, 1});
        }

        @Override
        public void onEditDoneClick(View view, String editText) {
            // Null text and surrounding spaces are treated like empty input.
            String name = editText == null ? "" : editText.trim();
            LinkedHashMap<String, Boolean> tags = PatientTagDetailActivity.access$300(PatientTagDetailActivity.this);
            // Blank text adds nothing and shows nothing. A name the patient already has adds
            // nothing and shows the toast. In both cases the patient cloud is redrawn from the
            // unchanged map.
            if (name.isEmpty() || tags.containsKey(name)) {
                if (!name.isEmpty()) {
                    showToast(R.string.pat_tag_already_added);
                }
                PatientTagDetailActivity.access$1700(PatientTagDetailActivity.this, PatientTagDetailActivity.access$800(PatientTagDetailActivity.this), null, tags);
                return;
            }
            // A name among the favourites is that tag; any other becomes a new one.
            if (PatientTagDetailActivity.access$1300(PatientTagDetailActivity.this, name, PatientTagDetailActivity.access$100(PatientTagDetailActivity.this))) {
                // The tap listener handles this name so the tag is tracked by its id. The index -1
                // is not read there.
                onTagClickListener.onTagClick(view, -1, name);
                return;
            }
            tags.put(name, false);
            // Any other name goes into the new-name list. It shows only in the patient cloud, not
            // in the full cloud.
            PatientTagDetailActivity.access$1400(PatientTagDetailActivity.this).add(name);
            PatientTagDetailActivity.access$1700(PatientTagDetailActivity.this, PatientTagDetailActivity.access$800(PatientTagDetailActivity.this), null, tags);
            PatientTagDetailActivity.access$1100(PatientTagDetailActivity.this, PatientTagDetailActivity.access$1000(PatientTagDetailActivity.this));
        }
    };

    //删除标签事件
    TagCloudEditView.OnDeleteClickListener onDeleteClickListener = new TagCloudEditView.OnDeleteClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4551, 1});
        }

        @Override
        public void OnDeleteClick(View view, String tagName) {
            // The cloud has dropped the tag from the patient's map already.
            Long tagId = PatientTagDetailActivity.access$200(PatientTagDetailActivity.this, tagName, PatientTagDetailActivity.access$100(PatientTagDetailActivity.this));
            if (tagId == null) {
                PatientTagDetailActivity.access$1400(PatientTagDetailActivity.this).remove(tagName);
            } else {
                // Taking off a tag that was waiting to be added cancels the add. Otherwise the id
                // is queued for removal, and the full cloud shows the tag unchecked again.
                if (!PatientTagDetailActivity.access$400(PatientTagDetailActivity.this).remove(tagId)) {
                    PatientTagDetailActivity.access$500(PatientTagDetailActivity.this).add(tagId);
                }
                PatientTagDetailActivity.access$600(PatientTagDetailActivity.this).put(tagName, false);
                PatientTagDetailActivity.access$1600(PatientTagDetailActivity.this, PatientTagDetailActivity.access$1500(PatientTagDetailActivity.this), null, PatientTagDetailActivity.access$600(PatientTagDetailActivity.this));
            }
            // Re-checks isEdit, so undoing every edit disables save.
            PatientTagDetailActivity.access$1100(PatientTagDetailActivity.this, PatientTagDetailActivity.access$1000(PatientTagDetailActivity.this));
        }
    };

    // 向热修复运行时登记本类的方法编号
    static {
        // Must finish before any method below is called, or the call throws
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{5509, 5510, 5511, 5512, 5513, 5514, 5515, 5516, 5517, 5518, 5519, 5520, 5521, 5522,
                5523, 5524, 5525, 5526});
    }

    /**
     * These static methods let the listener classes reach private fields and methods. Each one
     * only reads or assigns a field or forwards a call. access$1801 calls the base finish, which
     * skips this class's prompt.
     */
    static void access$000(PatientTagDetailActivity activity) {
        activity.updataPatTags();
    }

    static List access$100(PatientTagDetailActivity activity) {
        return activity.allLabelList;
    }

    static boolean access$1000(PatientTagDetailActivity activity) {
        return activity.isEdit();
    }

    static void access$1100(PatientTagDetailActivity activity, boolean isSave) {
        activity.setSaveMenu(isSave);
    }

    static List access$1200(PatientTagDetailActivity activity) {
        return activity.patLabelList;
    }

    static boolean access$1300(PatientTagDetailActivity activity, String editText, List tagVoResList) {
        return activity.isExsitTag(editText, tagVoResList);
    }

    static List access$1400(PatientTagDetailActivity activity) {
        return activity.addTagNames;
    }

    static List access$1402(PatientTagDetailActivity activity, List value) {
        activity.addTagNames = value;
        return value;
    }

    static TagCloudEditView access$1500(PatientTagDetailActivity activity) {
        return activity.allLabelTcv;
    }

    static void access$1600(PatientTagDetailActivity activity, TagCloudEditView cloudEditView, String btnName, LinkedHashMap tagTabs) {
        activity.setTagList4(cloudEditView, btnName, tagTabs);
    }

    static void access$1700(PatientTagDetailActivity activity, TagCloudEditView cloudEditView, String btnName, LinkedHashMap tagTabs) {
        activity.setTagList3(cloudEditView, btnName, tagTabs);
    }

    static void access$1801(PatientTagDetailActivity activity) {
        activity.super$finish();
    }

    static Long access$200(PatientTagDetailActivity activity, String name, List tagVoResList) {
        return activity.getTagIdForName(name, tagVoResList);
    }

    static LinkedHashMap access$300(PatientTagDetailActivity activity) {
        return activity.tagList;
    }

    static LinkedHashMap access$302(PatientTagDetailActivity activity, LinkedHashMap value) {
        activity.tagList = value;
        return value;
    }

    static List access$400(PatientTagDetailActivity activity) {
        return activity.addTagIds;
    }

    static List access$402(PatientTagDetailActivity activity, List value) {
        activity.addTagIds = value;
        return value;
    }

    static List access$500(PatientTagDetailActivity activity) {
        return activity.removeTagIds;
    }

    static List access$502(PatientTagDetailActivity activity, List value) {
        activity.removeTagIds = value;
        return value;
    }

    static LinkedHashMap access$600(PatientTagDetailActivity activity) {
        return activity.allTagList;
    }

    static LinkedHashMap access$602(PatientTagDetailActivity activity, LinkedHashMap value) {
        activity.allTagList = value;
        return value;
    }

    static void access$700(PatientTagDetailActivity activity, TagCloudEditView cloudEditView, String btnName, LinkedHashMap tagTabs) {
        activity.setTagList(cloudEditView, btnName, tagTabs);
    }

    static TagCloudEditView access$800(PatientTagDetailActivity activity) {
        return activity.patLabelTcv;
    }

    static void access$900(PatientTagDetailActivity activity, TagCloudEditView cloudEditView, String btnName, LinkedHashMap tagTabs) {
        activity.setTagList2(cloudEditView, btnName, tagTabs);
    }

    /**
     * Called by the load reply with the tags marked as the patient's; setAllLabelList receives
     * every row.
     */
    public void setPatLabelList(List<TagVoRes> patLabelList) {
        this.patLabelList = patLabelList;
    }

    public void setAllLabelList(List<TagVoRes> allLabelList) {
        this.allLabelList = allLabelList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_tag_detail;
    }

    @Override
    protected void initLayout() {
        // Without a positive patient id the screen closes at once. It uses the base finish because
        // the overridden one reads the pending lists, which are only created below.
        if (!initBundleData()) {
            super$finish();
            return;
        }
        wellebexToolBar.setTitle(R.string.pat_tag_title);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(onMenuItemClickListener);
        // The maps start empty until the load reply replaces them. The pending lists are kept for
        // the life of the screen.
        tagList = new LinkedHashMap<String, Boolean>();
        allTagList = new LinkedHashMap<String, Boolean>();
        removeTagIds = new ArrayList<Long>();
        addTagIds = new ArrayList<Long>();
        addTagNames = new ArrayList<String>();
        // Needs the menu inflated above so that findItem can find the save item.
        setSaveMenu(false);
        getAllLabelRes();
    }

    @Override
    public void onUserLogout() {
        // Logout closes the screen without the save prompt, and pending edits are lost.
        toLoginJumpIntent();
        super$finish();
    }

    @Override
    public void onUserLogin() {

    }

    private void setTagList(TagCloudEditView cloudEditView, String btnName, LinkedHashMap<String, Boolean> tagTabs) {
        // The patient's tags: a long press deletes one, the input box adds a new one.
        cloudEditView.setmCanDelete(true);
        cloudEditView.setmCanTagClick(false);
        cloudEditView.setOnDeleteClickListener(onDeleteClickListener);
        cloudEditView.setOnEditDoneListener(onEditDoneListener);
        cloudEditView.setTags(tagTabs);
    }

    private void setTagList2(TagCloudEditView cloudEditView, String btnName, LinkedHashMap<String, Boolean> tagTabs) {
        // The doctor's tags: a tap gives one to the patient; his own show checked.
        cloudEditView.setmCanDelete(false);
        cloudEditView.setmCanTagClick(true);
        cloudEditView.setMaxTagLength(tagTabs.size());
        cloudEditView.setOnTagClickListener(onTagClickListener);
        cloudEditView.setTags(tagTabs);
    }

    private void setTagList3(TagCloudEditView cloudEditView, String btnName, LinkedHashMap<String, Boolean> tagTabs) {
        // Redraws the patient cloud from the map without setting its listeners again.
        cloudEditView.refreshDatas(tagTabs);
    }

    private void setTagList4(TagCloudEditView cloudEditView, String btnName, LinkedHashMap<String, Boolean> tagTabs) {
        // Redraws the full cloud after its flags change. The tap listener set in setTagList2 stays
        // in place.
        cloudEditView.setMaxTagLength(tagTabs.size());
        cloudEditView.setTags(tagTabs);
    }

    @Override
    public void finish() {
        // Unsaved edits ask first.
        if (isEdit()) {
            // A second back press while the prompt is showing does not stack another dialog.
            if (saveRemindDialog == null || !saveRemindDialog.isShowing()) {
                saveRemindDialog = new MaterialDialog.Builder(this).content(R.string.pat_tag_save_confirm).positiveText(R.string.save)
                        .negativeText(R.string.pat_remark_discard).callback(new PatientTagDetailActivity$7(this)).show();
            }
            // Returning here keeps the screen open; the prompt's buttons in
            // PatientTagDetailActivity$7 decide whether it closes.
            return;
        }
        super$finish();
    }

    private void setSaveMenu(boolean isSave) {
        // findItem returns null when the menu lacks the save item, so the check prevents a crash.
        MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item);
        if (item != null) {
            item.setEnabled(isSave);
        }
        if (saveMenu != null) {
            saveMenu.setEnabled(isSave);
        }
    }

    private boolean isExsitTag(String editText, List<TagVoRes> tagVoResList) {
        // A name exists when getTagIdForName finds an id for it.
        return getTagIdForName(editText, tagVoResList) != null;
    }

    /**
     * Searches in order and returns the first tag with exactly this name; rows with a null name
     * are skipped. It returns null when the list is null, as before the load reply, or when no
     * name matches.
     */
    private Long getTagIdForName(String name, List<TagVoRes> tagVoResList) {
        if (tagVoResList != null) {
            for (TagVoRes tag : tagVoResList) {
                if (tag.getTagName() != null && tag.getTagName().equals(name)) {
                    return tag.getTagId();
                }
            }
        }
        return null;
    }

    private boolean initBundleData() {
        // A missing extra reads as 0, which fails the check.
        patId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, 0);
        return patId > 0;
    }

    private void getAllLabelRes() {
        // The reply in PatientTagDetailActivity$5 stops the spinner on success and failure alike.
        startProgress();
        PatientRequestManager.getAllTags(this, patId, new PatientTagDetailActivity$5(this));
    }

    private void updataPatTags() {
        // Each list is joined with commas. For example, addTagIds [5, 9] gives "5,9", and an empty
        // list gives "".
        PatientRequestManager.updatePatientTags(this, patId, TextUtils.join(",", addTagIds), TextUtils.join(",", removeTagIds),
                TextUtils.join(",", addTagNames), new PatientTagDetailActivity$6(this));
    }

    @Override
    protected void backConfirmEvent() {
        // Back goes through finish, so unsaved edits bring up the prompt there too.
        finish();
    }

    private boolean isEdit() {
        // True while any pending list has an entry. Cancelled edits remove their entries, so
        // undoing everything makes this false again.
        return !removeTagIds.isEmpty() || !addTagIds.isEmpty() || !addTagNames.isEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The base finish without the unsaved-edit check, for paths that must close regardless.
     */
    private void super$finish() {
        super.finish();
    }
}
