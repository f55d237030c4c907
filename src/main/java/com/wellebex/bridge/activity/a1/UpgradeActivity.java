/*
 * Walks the user through an app upgrade described by an UpgradeMsgRes from the intent. The
 * prompt's positive button opens a download dialog and starts Task on a new thread. Task writes a
 * .part file, renames it when complete and posts FileResultEntity events, which onEventMainThread
 * turns into progress or a dismissal. Dismissing the download dialog starts the installer if the
 * file exists. A forced upgrade then prompts again; otherwise the screen closes. downloadDialog is
 * the shared state: it is non-null only while a download dialog is open, and both dismiss
 * listeners and the event handler check it.
 */
package com.wellebex.bridge.activity.a1;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.core.download.FileResultEntity;
import com.wellebex.core.manager.ActivityManager;
import com.wellebex.netbus.a1.response.menu.UpgradeMsgRes;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import de.greenrobot.event.EventBus;

public class UpgradeActivity extends WellebexBaseActivity {
    private MaterialDialog downloadDialog;

    private UpgradeMsgRes upgradeMsgRes;

    static {
        fixHelper.fixfunc(new int[]{11143, 11144, 11145, 11146, 11147, 11148, 11149, 11150, 11151});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_bridge_activity_upgrade;
    }

    /**
     * Without the upgrade info of the extra "upgradeParcel" there is nothing to show.
     */
    @Override
    protected void initLayout() {
        if (initBundleData()) {
            initViewData();
        } else {
            finish();
        }
    }

    @SuppressWarnings("deprecation")
    private boolean initBundleData() {
        // Without a parcel the screen finishes before EventBus registration or any dialog.
        upgradeMsgRes = getIntent().getParcelableExtra("upgradeParcel");
        return upgradeMsgRes != null;
    }

    private void initViewData() {
        // Registration is undone in onDestroy together with the dialog cleanup.
        EventBus.getDefault().register(this);
        showUpdateDialog();
    }

    /**
     * 下载结果更新监听
     *
     * @param result FileResultEntity
     */
    public void onEventMainThread(FileResultEntity result) {
        // Events that arrive after the download dialog has closed are ignored.
        if (downloadDialog == null) {
            return;
        }
        if (result.getStatus() == FileResultEntity.STATUS_LOADING) {
            // Example: 3,145,728 of 12,582,912 bytes gives 25; an unknown length (total -1 or 0)
            // shows 0.
            int percent = result.getTotal() > 0 ? (int) (result.getProgress() * 100 / result.getTotal()) : 0;
            ((ProgressBar) downloadDialog.getCustomView().findViewById(R.id.upgradeProgressBar)).setProgress(percent);
            ((TextView) downloadDialog.getCustomView().findViewById(R.id.upgradeProgressText))
                    .setText(getString(R.string.wellebex_upgrade_download_progress, percent));
        } else {
            // The download dialog's dismissal (DismissListener2) installs a finished file.
            if (result.getStatus() == FileResultEntity.STATUS_FAIL) {
                mToastor.showToast(TextUtils.isEmpty(result.getMessage())
                        ? getString(R.string.wellebex_upgrade_download_fail) : result.getMessage());
            }
            // Success and failure both close the dialog; its DismissListener2 then decides between
            // installer, new prompt and finish.
            downloadDialog.dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops late Task events, and detaching the listener before dismissing keeps
        // this dismissal from starting the installer, prompting again or calling finish.
        EventBus.getDefault().unregister(this);
        if (downloadDialog != null) {
            downloadDialog.setOnDismissListener(null);
            downloadDialog.dismiss();
            downloadDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 显示更新提醒对话框
     */
    private void showUpdateDialog() {
        // isUpgrade marks a forced upgrade, which changes the negative button and makes both
        // dialogs non-cancelable.
        boolean isFource = upgradeMsgRes.isUpgrade();
        StringBuffer title = new StringBuffer(getString(R.string.wellebex_upgrade_title));
        // The version, when present, is appended to the title text.
        if (!TextUtils.isEmpty(upgradeMsgRes.getVersion())) {
            title.append(upgradeMsgRes.getVersion());
        }
        CharSequence showContent = upgradeMsgRes.getDesc();
        // A forced upgrade cannot be cancelled: its other button leaves the app.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(title)
                .content(showContent)
                .positiveText(R.string.wellebex_upgrade_positive)
                .negativeText(isFource ? R.string.wellebex_upgrade_exit : R.string.wellebex_upgrade_later)
                .cancelable(!isFource)
                .callback(new DialogCallback(this, upgradeMsgRes.getStatus(), upgradeMsgRes.getUrl(), title, showContent, isFource))
                .build();
        dialog.setOnDismissListener(new DismissListener(this));
        dialog.show();
    }

    /**
     * 显示下载Dialog
     *
     * @param upgradeUrl 提供下载的url
     */
    private void showDownloadDialog(final String upgradeUrl, CharSequence message, boolean isFourceUpgrade, final String fileName) {
        // Task writes to this same path (app external files directory plus getFileName); any older
        // file is deleted so that a stale copy cannot reach the installer.
        String downloadPath = new File(getExternalFilesDir(null), fileName).getPath();
        new File(downloadPath).delete();
        downloadDialog = new MaterialDialog.Builder(this)
                .title(R.string.wellebex_upgrade_download_title)
                .content(message)
                .customView(R.layout.a1_bridge_dialog_upgrade_download, false)
                .cancelable(!isFourceUpgrade)
                .build();
        // Set before show and before the thread starts, so any dismissal and every event see this
        // dialog.
        downloadDialog.setOnDismissListener(new DismissListener2(this, downloadPath, isFourceUpgrade));
        downloadDialog.show();
        // Task reads the URL and file name from upgradeMsgRes itself.
        new Thread(new Task(this)).start();
    }

    /**
     * 弹出Dialog的click监听器
     */
    static class DialogCallback extends MaterialDialog.ButtonCallback {
        final UpgradeActivity upgradeActivity;
        final String updateType;
        final String updatePath;
        final StringBuffer title;
        final CharSequence showContent;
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
        public void onPositive(MaterialDialog dialog) {
            // Opening the download dialog sets downloadDialog, which the prompt's DismissListener
            // checks.
            upgradeActivity.showDownloadDialog(updatePath, showContent, isFourceUpdate, upgradeActivity.upgradeMsgRes.getFileName());
        }

        @Override
        public void onNegative(MaterialDialog dialog) {
            if (isFourceUpdate) {
                // Leaving a forced upgrade closes every activity kept by ActivityManager; "later"
                // on an optional one does nothing here.
                ActivityManager.getActivityManager().finishAll();
            }
        }
    }

    /**
     * 对话框消失的监听函数
     */
    static class DismissListener2 implements DialogInterface.OnDismissListener {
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

        /**
         * A finished file goes to the installer. A forced upgrade then asks again (it cannot be
         * skipped); an optional one closes the screen, which also stops an unfinished download.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Cleared first so that a prompt shown again below can finish the screen through its
            // DismissListener.
            upgradeActivity.downloadDialog = null;
            File apk = new File(downloadPath);
            // Because of the .part rename, the file exists only after a complete download.
            if (apk.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                upgradeActivity.startActivity(intent);
            }
            if (isFource) {
                upgradeActivity.showUpdateDialog();
            } else {
                upgradeActivity.finish();
            }
        }
    }

    static class Task implements Runnable {
        final UpgradeActivity upgradeActivity;

        static {
            fixHelper.fixfunc(new int[]{86, 1});
        }

        Task(UpgradeActivity mainActivity) {
            upgradeActivity = mainActivity;
        }

        /**
         * Downloads the new version beside its final name and renames it once complete, posting
         * its progress and outcome as FileResultEntity; stops when the screen closes.
         */
        @Override
        public void run() {
            String url = upgradeActivity.upgradeMsgRes.getUrl();
            File apk = new File(upgradeActivity.getExternalFilesDir(null), upgradeActivity.upgradeMsgRes.getFileName());
            // Bytes go to "<name>.part" until the end, so the final name never points at a partial
            // file.
            File part = new File(apk.getPath() + ".part");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // getContentLength returns -1 when the server sends no length; the event handler
                // then shows 0 percent.
                long total = connection.getContentLength();
                long progress = 0;
                InputStream in = connection.getInputStream();
                OutputStream out = null;
                try {
                    out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        // Checked before each 8 KB chunk: once the screen is finishing, the
                        // partial file is removed and no further event is posted.
                        if (upgradeActivity.isFinishing()) {
                            part.delete();
                            return;
                        }
                        out.write(buffer, 0, count);
                        progress += count;
                        // One LOADING event per chunk read.
                        EventBus.getDefault().post(new FileResultEntity(FileResultEntity.STATUS_LOADING, url, part.getPath(), progress, total, null));
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                    in.close();
                    connection.disconnect();
                }
                // A failed rename is handled like any other failure by the catch below.
                if (!part.renameTo(apk)) {
                    throw new IOException(apk.getPath());
                }
                EventBus.getDefault().post(new FileResultEntity(FileResultEntity.STATUS_SUCCESS, url, apk.getPath(), progress, total, null));
            } catch (Exception e) {
                part.delete();
                // The failure event makes the dialog show the default fail toast and close; any
                // partial file is already deleted.
                EventBus.getDefault().post(new FileResultEntity(FileResultEntity.STATUS_FAIL, url, apk.getPath(), 0, 0, null));
            }
        }
    }

    static class DismissListener implements DialogInterface.OnDismissListener {
        final UpgradeActivity upgradeActivity;

        static {
            fixHelper.fixfunc(new int[]{111, 1});
        }

        DismissListener(UpgradeActivity upgradeActivity) {
            this.upgradeActivity = upgradeActivity;
        }

        /**
         * The upgrade prompt went away without a download starting: the screen closes.
         */
        @Override
        public void onDismiss(DialogInterface dialog) {
            // downloadDialog is non-null once onPositive has opened the download dialog, so only a
            // prompt closed without a download ends the screen.
            if (upgradeActivity.downloadDialog == null) {
                upgradeActivity.finish();
            }
        }
    }
}
