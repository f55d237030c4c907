package com.wellebex.onlinetreat.a1.config;

import android.content.Context;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.menu.ImButtonRes;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"UnusedDeclaration", "ResultOfMethodCallIgnored"})
public class OnlinetreatChatMenuConfig {

    // Starts null and stays null until a parse fills it.
    private Map<String, ChatFunctionRes> chatMenuCache = null;

    private static OnlinetreatChatMenuConfig chatMenuConfig;

    static {
        fixHelper.fixfunc(new int[]{8014, 8015, 8016, 8017});
    }

    // Creates the instance lazily on first call.
    public static OnlinetreatChatMenuConfig getInstance(){
        if (chatMenuConfig == null){
            synchronized (OnlinetreatChatMenuConfig.class){
                chatMenuConfig = new OnlinetreatChatMenuConfig();
            }
        }
        return chatMenuConfig;
    }

    //解析输入流
    private native Map<String, ChatFunctionRes> parserConfigXML(InputStream inputStream) throws Exception;

    //解析需要展示的菜单
    private native Map<String, ChatFunctionRes> parserConfigInfos(InputStream inputStream, Context context) throws Exception;

    //根据菜单编号获得对应的菜单
    public native List<ChatFunctionRes> getChatMenuList(String[] menuId,int pCode);

    // Same lookup, keyed by the server's ImButtonRes list instead of id strings.
    public native List<ChatFunctionRes> getChatMenuList(List<ImButtonRes> IMButtons,int pCode);
}
