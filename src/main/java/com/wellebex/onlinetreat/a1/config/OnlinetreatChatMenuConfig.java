/*
 * Builds chat menu entries from a raw XML resource bundled with the app. The first request parses
 * the resource into a cache keyed by menu code, kept in file order. Each request then returns
 * fresh copies of the cached entries whose codes were asked for, in the order asked. A second
 * entry point takes the codes from server button records and then overrides each copy's new flag
 * with the flag the server sent.
 */
package com.wellebex.onlinetreat.a1.config;

import android.content.Context;
import android.util.Xml;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.core.app.Ioc;
import com.wellebex.netbus.a1.response.menu.ImButtonRes;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatMenus;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration", "ResultOfMethodCallIgnored"})
public class OnlinetreatChatMenuConfig {

    private Map<String, ChatFunctionRes> chatMenuCache = null;

    private static OnlinetreatChatMenuConfig chatMenuConfig;

    static {
        fixHelper.fixfunc(new int[]{8014, 8015, 8016, 8017});
    }

    public static OnlinetreatChatMenuConfig getInstance(){
        if (chatMenuConfig == null){
            synchronized (OnlinetreatChatMenuConfig.class){
                chatMenuConfig = new OnlinetreatChatMenuConfig();
            }
        }
        return chatMenuConfig;
    }

    //解析输入流
    private Map<String, ChatFunctionRes> parserConfigXML(InputStream inputStream) throws Exception {
        Map<String, ChatFunctionRes> menus = new LinkedHashMap<String, ChatFunctionRes>();
        ChatFunctionRes menu = null;
        String code = null;
        XmlPullParser pullParser = Xml.newPullParser();
        pullParser.setInput(inputStream, "UTF-8");
        int event = pullParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String tag = pullParser.getName();
                if ("menu".equals(tag)) {
                    menu = new ChatFunctionRes();
                    code = null;
                } else if ("menuCode".equals(tag)) {
                    code = pullParser.nextText();
                    // The id comes from the enum lookup, so a code the enum does not know gives
                    // -1.
                    menu.setFunId(OnlinetreatChatMenus.getChatMenuId(code));
                } else if ("funName".equals(tag)) {
                    menu.setFunName(pullParser.nextText());
                } else if ("funPicName".equals(tag)) {
                    menu.setFunPicName(pullParser.nextText());
                } else if ("newFlag".equals(tag)) {
                    menu.setNewFlag(Boolean.parseBoolean(pullParser.nextText()));
                }
            } else if (event == XmlPullParser.END_TAG && "menu".equals(pullParser.getName()) && code != null) {
                menus.put(code, menu);
            }
            event = pullParser.next();
        }
        inputStream.close();
        return menus;
    }

    //解析需要展示的菜单
    private Map<String, ChatFunctionRes> parserConfigInfos(InputStream inputStream, Context context) throws Exception {
        chatMenuCache = parserConfigXML(inputStream);
        return chatMenuCache;
    }

    //根据菜单编号获得对应的菜单
    public List<ChatFunctionRes> getChatMenuList(String[] menuId,int pCode) {
        List<ChatFunctionRes> list = new ArrayList<ChatFunctionRes>();
        if (chatMenuCache == null) {
            Context context = Ioc.getIoc().getApplication();
            try {
                parserConfigInfos(context.getResources().openRawResource(R.raw.wellebex_onlinetreat_chat_menu_config), context);
            } catch (Exception e) {
                Ioc.getIoc().getLogger().e(e);
                return list;
            }
        }
        for (String id : menuId) {
            ChatFunctionRes menu = chatMenuCache.get(id);
            if (menu != null) {
                // Copying keeps later changes to the returned entries, such as the new flag set by
                // the other overload, out of the cache.
                list.add(new ChatFunctionRes(menu.getFunId(), menu.getFunName(), menu.getFunPicName(), menu.isNewFlag()));
            }
        }
        return list;
    }

    public List<ChatFunctionRes> getChatMenuList(List<ImButtonRes> IMButtons,int pCode) {
        String[] menuId = new String[IMButtons.size()];
        for (int i = 0; i < menuId.length; i++) {
            menuId[i] = IMButtons.get(i).getCode();
        }
        List<ChatFunctionRes> list = getChatMenuList(menuId, pCode);
        for (ChatFunctionRes menu : list) {
            for (ImButtonRes button : IMButtons) {
                // Buttons and menus are matched by enum id; if several buttons share an id, the
                // last one's flag wins.
                if (OnlinetreatChatMenus.getChatMenuId(button.getCode()) == menu.getFunId()) {
                    menu.setNewFlag(button.isNewFlag());
                }
            }
        }
        return list;
    }
}
