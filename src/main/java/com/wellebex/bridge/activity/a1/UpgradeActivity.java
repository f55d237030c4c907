package com.wellebex.bridge.activity.a1;

import android.content.DialogInterface;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.download.FileResultEntity;
import com.wellebex.netbus.a1.response.menu.UpgradeMsgRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 * Activity that shows the upgrade prompt and the download dialog. Its data comes from an
 * UpgradeMsgRes.
 */
public class UpgradeActivity extends WellebexBaseActivity {
    private MaterialDialog downloadDialog;

    private UpgradeMsgRes upgradeMsgRes;

    static {
        fixHelper.fixfunc(new int[]{11143, 11144, 11145, 11146, 11147, 11148, 11149, 11150, 11151});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * Suppresses deprecation warnings for APIs used while reading the bundle.
     */
    @SuppressWarnings("deprecation")
    private native boolean initBundleData();

    private native void initViewData();

    /**
     * 下载结果更新监听
     *
     * @param result FileResultEntity
     */
    public native void onEventMainThread(FileResultEntity result);

    /**
     * Suppresses deprecation warnings inside the finish override.
     */
    @SuppressWarnings("deprecation")
    @Override
    public native void finish();

    @Override
    protected native void onDestroy();

    /**
     * 显示更新提醒对话框
     */
    private native void showUpdateDialog();

    /**
     * 显示下载Dialog
     *
     * @param upgradeUrl 提供下载的url
     */
    private native void showDownloadDialog(final String upgradeUrl, CharSequence message, boolean isFourceUpgrade, final String fileName);

    /**
     * 弹出Dialog的click监听器
     */
    static class DialogCallback extends MaterialDialog.ButtonCallback {
        /**
         * All six values are captured once at construction and stay final, so the buttons act on
         * what was known when the dialog was built.
         */
        final UpgradeActivity upgradeActivity;
        final String updateType;
        final String updatePath;
        /**
         * Only the StringBuffer reference is stored, so later changes to its contents are seen
         * here.
         */
        final StringBuffer title;
        final CharSequence showContent;
        /**
         * True marks a forced upgrade. The spelling follows the constructor parameter.
         */
        final boolean isFourceUpdate;

        static {
            fixHelper.fixfunc(new int[]{115, 116});
        }

        DialogCallback(UpgradeActivity upgradeActivity, String updateType, String updatePath, StringBuffer title, CharSequence showContent, boolean isFourceUpdate) {
            this.upgradeActivity = upgradeActivity;
            this.updateType = updateType;
            this.updatePath = updatePath;
            this.title = title;
            this.showContent = showContent;
            this.isFourceUpdate = isFourceUpdate;
        }

        @Override
        public native void onPositive(MaterialDialog dialog);

        @Override
        public native void onNegative(MaterialDialog dialog);
    }

    /**
     * 对话框消失的监听函数
     */
    static class DismissListener2 implements DialogInterface.OnDismissListener {
        /**
         * Holds the download path and force flag, so dismissal can act on them without reading
         * activity state.
         */
        final UpgradeActivity upgradeActivity;
        final String downloadPath;
        final boolean isFource;

        static {
            fixHelper.fixfunc(new int[]{63, 1});
        }

        DismissListener2(UpgradeActivity upgradeActivity, String downloadPath, boolean isFource) {
            this.upgradeActivity = upgradeActivity;
            this.downloadPath = downloadPath;
            this.isFource = isFource;
        }

        @Override
        public native void onDismiss(DialogInterface dialog);
    }

    /**
     * A static Runnable with an explicit activity reference. It keeps the activity reachable while
     * it is queued.
     */
    static class Task implements Runnable {
        final UpgradeActivity upgradeActivity;

        static {
            fixHelper.fixfunc(new int[]{86, 1});
        }

        Task(UpgradeActivity mainActivity) {
            upgradeActivity = mainActivity;
        }

        @Override
        public native void run();
    }

    /**
     * Holds only the activity, unlike DismissListener2, which also carries the path and force
     * flag.
     */
    static class DismissListener implements DialogInterface.OnDismissListener {
        final UpgradeActivity upgradeActivity;

        static {
            fixHelper.fixfunc(new int[]{111, 1});
        }

        DismissListener(UpgradeActivity upgradeActivity) {
            this.upgradeActivity = upgradeActivity;
        }

        @Override
        public native void onDismiss(DialogInterface dialog);
    }
}
