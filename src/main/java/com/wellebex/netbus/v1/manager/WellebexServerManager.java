package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.ali.fixHelper;
import com.wellebex.abs.manager.ServerManager;

/**
 * Server addresses and paths are static, so they are shared by the whole process. A value stays
 * until it is overwritten.
 */
public class WellebexServerManager extends ServerManager {

    /**
     * 保存的服务器配置文件名
     */
    private static final String WELLEBEX_SERVER = "wellebexServer";

    /**
     * 测试服务器标识
     */
    private static final String WELLEBEX_SERVER_DEBUG = "wellebexServerDebug";

    private static String wellebexHosId;

    private static long wellebexAreaId;

    private static String wellebexRestServer;

    private static String wellebexPublicRestServer;

    private static String wellebexReferralRestServer;

    private static String wellebexFeeRestServer;

    private static String wellebexUdbAuthServer;

    private static String wellebexUdbServer;

    private static String wellebexPayServer;

    private static String wellebexPushServer;

    private static String wellebexUdbAuthUrl;

    private static String wellebexUdbUrl;

    private static String wellebexRestUrl;

    private static String wellebexRestReferralUrl;

    private static String wellebexPayUrl;

    // binds the native methods below
    static {
        fixHelper.fixfunc(new int[]{12311, 12312, 12313});
    }

    @Override
    public native void initServer(Context context) ;

    private native void loadServerConfig(Context context) throws Exception ;

    private native void parserServerConfig(Context context) throws Exception ;

    /**
     * Reads a value by key from the private wellebexServer preferences file. A missing key yields
     * null. So does any exception, such as a null context, because it is swallowed.
     */
    public static String getServerConfig(Context mContext, String key) {
        String value = null;
        try {
            SharedPreferences sharedPreferences = getServerSharedPreferences(mContext);
            value = sharedPreferences.getString(key, null);
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * A missing flag or any error reads as false, so the non-debug server is the default.
     */
    public static boolean isDebugServer(Context mContext) {
        boolean d = false;
        try {
            SharedPreferences sharedPreferences = getServerSharedPreferences(mContext);
            d = sharedPreferences.getBoolean(WELLEBEX_SERVER_DEBUG, false);
        } catch (Exception e) {
        }
        return d;
    }

    private static SharedPreferences getServerSharedPreferences(Context mContext) throws Exception {
        return mContext.getSharedPreferences(WELLEBEX_SERVER, Context.MODE_PRIVATE);
    }

    /**
     * Never returns null; an unset id comes back as an empty string.
     */
    public static String getWellebexHosId() {
        return wellebexHosId == null ? "" : wellebexHosId;
    }

    /**
     * Numeric form of the hospital id, or null when the id is unset or not a number. For example,
     * "1001" gives 1001, but "" or "H01" gives null.
     */
    public static Long getWellebexHosDigital() {
        Long dHosId = null;
        try {
            dHosId = Long.parseLong(wellebexHosId);
        } catch (Exception e) {
        }
        return dHosId;
    }

    public static void setWellebexHosId(String wellebexHosId) {
        WellebexServerManager.wellebexHosId = wellebexHosId;
    }

    /**
     * Primitive long, so it reads 0 until assigned.
     */
    public static long getWellebexAreaId() {
        return wellebexAreaId;
    }

    /**
     * These server getters map null to an empty string, so callers can concatenate without null
     * checks.
     */
    public static String getWellebexRestServer() {
        return wellebexRestServer == null ? "" : wellebexRestServer;
    }

    public static String getWellebexPublicRestServer() {
        return wellebexPublicRestServer == null ? "" : wellebexPublicRestServer;
    }

    public static String getWellebexReferralRestServer() {
        return wellebexReferralRestServer == null ? "" : wellebexReferralRestServer;
    }

    public static String getWellebexFeeRestServer() {
        return wellebexFeeRestServer == null ? "" : wellebexFeeRestServer;
    }

    public static String getWellebexUdbAuthServer() {
        return wellebexUdbAuthServer == null ? "" : wellebexUdbAuthServer;
    }

    public static String getWellebexUdbServer() {
        return wellebexUdbServer == null ? "" : wellebexUdbServer;
    }

    public static String getWellebexPayServer() {
        return wellebexPayServer == null ? "" : wellebexPayServer;
    }

    public static String getWellebexPushServer() {
        return wellebexPushServer == null ? "" : wellebexPushServer;
    }

    public static String getWellebexUdbAuthUrl() {
        return getFormattedUrl(wellebexUdbAuthServer, wellebexUdbAuthUrl);
    }

    public static String getWellebexUdbBusUrl() {
        return getFormattedUrl(wellebexUdbServer, wellebexUdbUrl);
    }

    public static String getWellebexRestBusUrl() {
        return getFormattedUrl(wellebexRestServer, wellebexRestUrl);
    }

    /**
     * Public and fee URLs reuse the main REST path, each with its own server.
     */
    public static String getWellebexPublicRestBusUrl() {
        return getFormattedUrl(wellebexPublicRestServer, wellebexRestUrl);
    }

    public static String getWellebexReferralRestBusUrl() {
        return getFormattedUrl(wellebexReferralRestServer, wellebexRestReferralUrl);
    }

    public static String getWellebexFeeRestBusUrl() {
        return getFormattedUrl(wellebexFeeRestServer, wellebexRestUrl);
    }

    public static String getWellebexPayBusUrl() {
        return getFormattedUrl(wellebexPayServer, wellebexPayUrl);
    }

    /**
     * Joins server and path verbatim, with no separator added, e.g. "srv/" + "api" gives
     * "srv/api". Returns an empty string if either part is null, so a configured server with no
     * path still yields "".
     */
    public static String getFormattedUrl(String server, String url) {
        return (server == null || url == null) ? "" : new StringBuffer(server).append(url).toString();
    }
}
