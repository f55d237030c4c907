package com.wellebex.core.app;

import android.app.Application;
import android.content.Intent;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.wellebex.abs.manager.HttpManager;
import com.wellebex.abs.manager.IMManager;
import com.wellebex.abs.manager.ServerManager;
import com.wellebex.core.R;
import com.wellebex.core.listener.IApplicationInitListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app. Start-up: Ioc (log, local store), the image loader, then the managers named by string
 * resources, created by reflection, and the IM manager. Keeps the screens that want to hear of
 * login and logout.
 */
public class WellebexJTApplication extends Application {

    /** The IM manager has no name resource. */
    private static final String IM_MANAGER_CLASS = "com.wellebex.netease.manager.WellebexIMManager";

    /** The login screen (written by the user screens' package). */
    public static final String LOGIN_ACTIVITY_CLASS = "com.wellebex.user.a1.activity.UserLoginActivity";

    private static WellebexJTApplication instance;

    private final Set<IUserStatusListener> userStatusListeners = new LinkedHashSet<IUserStatusListener>();

    public static WellebexJTApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Ioc.getIoc().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        Ioc ioc = Ioc.getIoc();
        ServerManager serverManager = (ServerManager) createByName(getString(R.string.wellebex_app_server_manager));
        ioc.setServerManager(serverManager);
        ioc.setHttpManager((HttpManager) createByName(getString(R.string.wellebex_app_http_manager)));
        ioc.setSessionManager(createByName(getString(com.wellebex.R.string.wellebex_app_session_manager)));
        ioc.setJsonParser(createByName(getString(com.wellebex.R.string.wellebex_app_json_parser)));
        IMManager imManager = (IMManager) createByName(IM_MANAGER_CLASS);
        ioc.setImManager(imManager);
        serverManager.initServer(this);
        imManager.init(this);
        Object extra = createByName(getString(R.string.wellebex_app_extra_application));
        if (extra instanceof IApplicationInitListener) {
            ((IApplicationInitListener) extra).initApplication(this);
        }
    }

    /**
     * Creates the class of that name with its no-argument constructor.
     */
    private Object createByName(String className) {
        try {
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + className, e);
        }
    }

    public void addUserStatusListener(IUserStatusListener listener) {
        synchronized (userStatusListeners) {
            userStatusListeners.add(listener);
        }
    }

    public void removeUserStatusListener(IUserStatusListener listener) {
        synchronized (userStatusListeners) {
            userStatusListeners.remove(listener);
        }
    }

    private List<IUserStatusListener> copyListeners() {
        synchronized (userStatusListeners) {
            return new ArrayList<IUserStatusListener>(userStatusListeners);
        }
    }

    /**
     * Tells the listeners the user has logged in (after WellebexUserManager keeps the user).
     */
    public void loginProcess() {
        for (IUserStatusListener listener : copyListeners()) {
            listener.onUserLogin();
        }
    }

    /**
     * Forgets the logged-in user and tells the listeners, whose screens go to the login screen.
     * openLogin: also open the login screen from here (when the session ended without the user
     * asking, e.g. the server answered that it is gone).
     */
    public void logoutProcess(boolean openLogin) {
        WellebexUserManager.getInstance().clear();
        for (IUserStatusListener listener : copyListeners()) {
            listener.onUserLogout();
        }
        if (openLogin) {
            Intent intent = new Intent();
            intent.setClassName(this, LOGIN_ACTIVITY_CLASS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
}
