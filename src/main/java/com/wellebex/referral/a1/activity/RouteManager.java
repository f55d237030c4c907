/*
 * Static navigation helpers plus one shared MainService. openMain starts MainActivity on a tab
 * position, and openMessageTab and openDialogue reach it by finding the message tab in the bottom
 * bar config. openADUrl first marks a message read, then either views its address or broadcasts
 * inside this app. MainService reads the referral message group from the local database, fills
 * each message's extras from its JSON content, and hands the page to a paged data model;
 * readAppointMsgMind posts a refresh event on the default EventBus.
 */
package com.wellebex.referral.a1.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.core.util.Handler_String;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.config.BottomBarTabConfig;
import com.wellebex.main.a1.entity.config.BottomBarTabConfigEntity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * 页面跳转：首页各标签、转诊列表、重新登录，以及打开消息的目标
 */
public class RouteManager {
    /** 回到首页时关闭其上的所有页面 */
    public static final int HIDE_ALL = 1;
    /** 首页底栏中消息标签的 tabCode */
    private static final int MESSAGE_TAB_CODE = 2;

    /**
     * Created once with the class and returned to every caller of getMainService; MainService has
     * no fields, so the shared instance carries no state.
     */
    private static final MainService mainService = new MainService();

    public static MainService getMainService() {
        return mainService;
    }

    /**
     * 打开首页的第 tabPosition 个标签；hide 为 HIDE_ALL 时关闭首页之上的页面
     */
    public static void openMain(Context context, int tabPosition, int hide) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_TAB_POSITION, tabPosition);
        // With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the task, the pages above
        // it close and the existing instance receives the intent instead of a new one being
        // created.
        if (hide == HIDE_ALL) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // A non-Activity Context such as the Application has no task of its own, so NEW_TASK is
        // required or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 首页的消息标签 */
    public static void openMessageTab(Activity activity) {
        List<BottomBarTabConfigEntity> tabs = BottomBarTabConfig.getBarTabConfig(activity);
        // Stays 0 when no tab has code 2 or the config is null, so the first tab opens in that
        // case.
        int position = 0;
        for (int i = 0; tabs != null && i < tabs.size(); i++) {
            if (tabs.get(i).getTabCode() == MESSAGE_TAB_CODE) {
                position = i;
                break;
            }
        }
        openMain(activity, position, HIDE_ALL);
    }

    /** 我的转诊（转出列表） */
    public static void openAppointmentList(Activity activity) {
        activity.startActivity(new Intent(activity, ReferralOutListActivity.class));
    }

    /** 历史会话：在首页的消息标签里 */
    public static void openDialogue(Activity activity) {
        openMessageTab(activity);
    }

    /** 退出当前账号；openLogin 为 true 时打开登录页 */
    public static void openChangeLogin(Activity activity, boolean openLogin) {
        WellebexJTApplication.getInstance().logoutProcess(openLogin);
    }

    /**
     * 打开一条消息的目标：有地址时打开该地址，否则像点击它的通知那样发出带扩展字段的广播。
     * 扩展字段带有 NavigationUtil.MESSAGE_ID 时，该消息在本地记为已读。
     */
    public static void openADUrl(Context context, String url, HashMap<String, String> extMap) {
        // Marking read happens before any navigation, so it still happens if the target fails to
        // open. parseInt throws NumberFormatException on a non-numeric id, which ends the method
        // before anything opens.
        if (extMap != null && !Handler_String.isBlank(extMap.get(NavigationUtil.MESSAGE_ID))) {
            MessageDataBaseUtils.updateMsgStateByMessageId(Integer.parseInt(extMap.get(NavigationUtil.MESSAGE_ID)));
        }
        Intent intent;
        // With a blank url, the broadcast action is limited to this package by setPackage, so only
        // this app's receivers get it.
        if (!Handler_String.isBlank(url)) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } else {
            intent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER_A1.val());
            intent.setPackage(context.getPackageName());
        }
        // Every extra, including messageId, is copied into the intent on both paths.
        if (extMap != null) {
            for (Map.Entry<String, String> entry : extMap.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        // Same blank test as above, so a broadcast intent never reaches startActivity.
        if (Handler_String.isBlank(url)) {
            context.sendBroadcast(intent);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 首页一侧的服务：本地消息的分组查询与阅读提醒
     */
    public static class MainService {

        /**
         * 转诊动态的阅读状态已变：通知消息列表与首页角标重新统计
         */
        public void readAppointMsgMind() {
            MessageListRefreshEvent event = new MessageListRefreshEvent();
            event.setMessageGroupType(MessageDbConstants.MESSAGE_GROUP_TYPE_REFERRAL);
            // The group id reuses the group type's number, 1, boxed as a Long.
            event.setMessageGroupId(Long.valueOf(MessageDbConstants.MESSAGE_GROUP_TYPE_REFERRAL));
            EventBus.getDefault().post(event);
        }

        /**
         * 按分组分页读本地消息（pageIndex 从 1 起）交给 dataModel；readExtends 为 true 时，
         * 每条消息的扩展字段与地址取自它保存的内容 JSON
         */
        public void queryMessageListByGroupId(Context context, int pageIndex, int pageSize, boolean refresh,
                                              PagedListDataModel<MessageContentResDB> dataModel, int groupType, boolean readExtends) {
            List<MessageContentResDB> list;
            int total;
            // Only the referral group is read. Any other group gives an empty page with total 0,
            // which is still reported to dataModel as a success.
            if (groupType == MessageDbConstants.MESSAGE_GROUP_TYPE_REFERRAL) {
                // pageIndex counts from 1 but the database call takes a 0-based page, so page 1
                // reads page 0.
                list = MessageDataBaseUtils.getReferralMessageByPagedRes(pageIndex - 1, pageSize);
                total = MessageDataBaseUtils.getReferralMessageListCount();
            } else {
                list = new ArrayList<MessageContentResDB>();
                total = 0;
            }
            for (MessageContentResDB message : list) {
                // Each message is tagged with the group it was queried under.
                message.setGroupid(groupType);
                if (readExtends) {
                    HashMap<String, String> extMap = contentMap(message.getContent());
                    message.setExtendsMsg(extMap);
                    // The url comes from the content's "url" key; without that key it is set to
                    // null.
                    message.setUrl(extMap.get("url"));
                }
            }
            // With a null dataModel the page is read and tagged but handed to no one.
            if (dataModel != null) {
                dataModel.loadSuccess(list, total, pageIndex, refresh);
            }
        }

        /** 内容 JSON 的各个字段（值为文字）；空或无法解析时为空表 */
        private static HashMap<String, String> contentMap(String content) {
            HashMap<String, String> map = new HashMap<String, String>();
            if (Handler_String.isBlank(content)) {
                return map;
            }
            // Invalid JSON throws in the constructor and is swallowed, so the caller gets an empty
            // map, not an error.
            try {
                JSONObject json = new JSONObject(content);
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Null JSON values are skipped and others become their string form, e.g.
                    // {"a":1,"b":null} gives {a="1"}.
                    if (!json.isNull(key)) {
                        map.put(key, json.optString(key));
                    }
                }
            } catch (Exception e) {
            }
            return map;
        }
    }
}
