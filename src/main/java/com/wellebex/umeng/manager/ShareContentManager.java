/*
 * Sends a title and link to a share target through a system intent and reports the outcome to an
 * IShareResultListener. SMS opens the messaging app; QQ and every other platform receive the text
 * as plain text addressed to a fixed package. For WEIXIN and WEIXIN_CIRCLE the result is not known
 * at launch, so the manager registers on the default EventBus and waits for a ShareResultEvent.
 * Other platforms are reported as successful as soon as the intent starts.
 */
package com.wellebex.umeng.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wellebex.netbus.a1.response.menu.MenuShareRes;
import com.wellebex.umeng.event.ShareResultEvent;
import com.wellebex.umeng.listener.IShareResultListener;

import de.greenrobot.event.EventBus;

/**
 * 分享内容管理(标题、内容、链接、图片，分享到各平台)
 */
public class ShareContentManager {

    private Activity activity;
    private IShareResultListener shareResultListener;

    public ShareContentManager() {
    }

    /**
     * share uses both values, so objects built with the no-argument constructor must not call it.
     */
    public ShareContentManager(Activity activity, IShareResultListener shareResultListener) {
        this.activity = activity;
        this.shareResultListener = shareResultListener;
    }

    /**
     * 分享到平台：短信交给系统短信；微信、QQ交给各自的应用，微信的结果由WXEntryActivity回传(ShareResultEvent)
     */
    public void share(SHARE_MEDIA platform, MenuShareRes shareInfo) {
        // The shared body is the title, a single space, and the url.
        String text = shareInfo.getTitle() + " " + shareInfo.getUrl();
        Intent intent;
        if (platform == SHARE_MEDIA.SMS) {
            // smsto: with no number lets the user pick the recipient; the text goes in the
            // sms_body extra.
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", text);
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // Any platform other than SMS or QQ is sent to the second package.
            intent.setPackage(platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm");
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shareResultListener.onShareFail(platform);
            return;
        }
        if (platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            // Avoids registering a second time while an earlier share is still waiting for its
            // event.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            shareResultListener.onShareSuccess(platform);
        }
    }

    /**
     * 微信回传的分享结果
     */
    public void onEventMainThread(ShareResultEvent event) {
        // Unregisters before reporting, so one event ends one wait; any non-success result is
        // reported as a cancel, never as a failure.
        EventBus.getDefault().unregister(this);
        if (event.isSuccess()) {
            shareResultListener.onShareSuccess(event.getPlatform());
        } else {
            shareResultListener.onShareCancel(event.getPlatform());
        }
    }
}
