package com.wellebex.patient.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ali.fixHelper;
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

    private List<TagVoRes> allLabelList;

    /**
     * A LinkedHashMap keeps insertion order, so tags appear in the order they were added. A
     * repeated name replaces its flag instead of adding a second entry.
     */
    private LinkedHashMap<String, Boolean> tagList;

    //收藏标签列表
    private LinkedHashMap<String, Boolean> allTagList;

    private long patId = 0;

    /**
     * Pending removals, additions and new names. The x02 accessors can replace these lists
     * outright, so never keep a reference to them across calls.
     */
    private List<Long> removeTagIds;

    private List<Long> addTagIds;

    private List<String> addTagNames;

    //toolbar menu listener
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            // Must run before onMenuItemClick; each anonymous listener below registers its own
            // body the same way.
            fixHelper.fixfunc(new int[]{4572, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    TagCloudEditView.OnTagClickListener onTagClickListener = new TagCloudEditView.OnTagClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4599, 1});
        }

        @Override
        public native void onTagClick(View view, int index, String tagName);
    };

    TagCloudEditView.OnEditDoneListener onEditDoneListener = new TagCloudEditView.OnEditDoneListener() {
        static {
            fixHelper.fixfunc(new int[]{4544, 1});
        }

        @Override
        public native void onEditDoneClick(View view, String editText);
    };

    //删除标签事件
    TagCloudEditView.OnDeleteClickListener onDeleteClickListener = new TagCloudEditView.OnDeleteClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4551, 1});
        }

        @Override
        public native void OnDeleteClick(View view, String tagName);
    };

    // 由热修复组件注册本类 native 方法的实现
    static {
        // Must finish before any native method below is called, or the call throws
        // UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{5509, 5510, 5511, 5512, 5513, 5514, 5515, 5516, 5517, 5518, 5519, 5520, 5521, 5522,
                5523, 5524, 5525, 5526});
    }

    /**
     * Static accessors give the separate listener classes in this package access to private
     * members. Renaming a member means updating its accessor too.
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

    /**
     * Each x02 accessor assigns the field and returns the same value so it can be used inline. It
     * replaces the list itself, not its contents.
     */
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

    /**
     * Calls the base finish directly, skipping the finish override below, so a caller that has
     * already dealt with closing does not re-enter it.
     */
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
     * Stores the caller's list as is, without copying it; later changes on either side are seen by
     * both.
     */
    public void setPatLabelList(List<TagVoRes> patLabelList) {
        this.patLabelList = patLabelList;
    }

    public void setAllLabelList(List<TagVoRes> allLabelList) {
        this.allLabelList = allLabelList;
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    public native void onUserLogout();

    @Override
    public native void onUserLogin();

    private native void setTagList(TagCloudEditView cloudEditView, String btnName, LinkedHashMap<String, Boolean> tagTabs);

    private native void setTagList2(TagCloudEditView cloudEditView, String btnName, LinkedHashMap<String, Boolean> tagTabs);

    private native void setTagList3(TagCloudEditView cloudEditView, String btnName, LinkedHashMap<String, Boolean> tagTabs);

    private native void setTagList4(TagCloudEditView cloudEditView, String btnName, LinkedHashMap<String, Boolean> tagTabs);

    /**
     * Every close path goes through this override; only super$finish bypasses it.
     */
    @Override
    public native void finish();

    private native void setSaveMenu(boolean isSave);

    private native boolean isExsitTag(String editText, List<TagVoRes> tagVoResList);

    private native Long getTagIdForName(String name, List<TagVoRes> tagVoResList);

    private native boolean initBundleData();

    private native void getAllLabelRes();

    private native void updataPatTags();

    @Override
    protected native void backConfirmEvent();

    private native boolean isEdit();

    @Override
    protected native void onDestroy();

    /**
     * A private bridge to the base finish; other classes reach it only through access$1801.
     */
    private void super$finish() {
        super.finish();
    }
}
