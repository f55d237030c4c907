/*
 * Keeps the server addresses and the hospital and area ids in static fields. initServer fills them
 * first from a JSON asset and then from matching keys saved in the wellebexServer preferences;
 * both stages go through setServerValue, so a saved value replaces the file's. The static getters
 * return empty strings for unset addresses, and each bus URL joins a server base with a path. The
 * getters read the statics directly, so before initServer runs they see only empty or default
 * values.
 */
package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import com.ali.fixHelper;
import com.wellebex.abs.manager.ServerManager;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class WellebexServerManager extends ServerManager {

    /**
     * 保存的服务器配置文件名
     */
    private static final String WELLEBEX_SERVER = "wellebexServer";

    /**
     * 测试服务器标识
     */
    private static final String WELLEBEX_SERVER_DEBUG = "wellebexServerDebug";

    /**
     * 服务器配置文件（assets）
     */
    private static final String WELLEBEX_SERVER_CONFIG = "wellebex_server_config.json";

    /**
     * Kept as text; getWellebexHosDigital parses it again on each call.
     */
    private static String wellebexHosId;

    /**
     * 0 when unset, or when the key holds null or an empty string.
     */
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

    // registers the ids of the methods below
    static {
        fixHelper.fixfunc(new int[]{12311, 12312, 12313});
    }

    /**
     * Loads the addresses of the asset file, then lets the values saved under the same keys in the
     * wellebexServer preferences override them. A broken file leaves the addresses unset.
     */
    @Override
    public void initServer(Context context) {
        // One catch covers both stages. If the asset cannot be read or parsed, the saved
        // preferences are not applied either. A NumberFormatException from a bad areaId stops
        // whichever loop it is in and keeps the keys set before it.
        try {
            loadServerConfig(context);
            parserServerConfig(context);
        } catch (Exception e) {
            Log.e(WELLEBEX_SERVER, "server config", e);
        }
    }

    /**
     * Reads assets/wellebex_server_config.json into the statics.
     */
    private void loadServerConfig(Context context) throws Exception {
        // Throws if the asset is missing; initServer catches it.
        InputStream in = context.getAssets().open(WELLEBEX_SERVER_CONFIG);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Each top-level key goes through setServerValue; getString turns numbers into text,
            // so "areaId": 12 becomes "12" and then 12L.
            JSONObject config = JSON.parseObject(new String(out.toByteArray(), "UTF-8"));
            for (String key : config.keySet()) {
                setServerValue(key, config.getString(key));
            }
        } finally {
            // Closed whether reading succeeds or fails; the byte buffer needs no closing.
            in.close();
        }
    }

    /**
     * Values saved in the wellebexServer preferences override those of the file.
     */
    private void parserServerConfig(Context context) throws Exception {
        // Iterates every saved key, wellebexServerDebug included. Its boolean value makes
        // getString throw ClassCastException, which getServerConfig swallows and turns into null,
        // so that key is skipped.
        for (String key : getServerSharedPreferences(context).getAll().keySet()) {
            String value = getServerConfig(context, key);
            // Null here covers both a missing value and one that is not a string.
            if (value != null) {
                setServerValue(key, value);
            }
        }
    }

    private static void setServerValue(String key, String value) {
        // Unknown keys have no effect, so extra entries in the file or the preferences change
        // nothing.
        switch (key) {
            case "hosId": wellebexHosId = value; break;
            // Empty or null gives 0; any other non-numeric text throws NumberFormatException up to
            // initServer.
            case "areaId": wellebexAreaId = value == null || value.length() == 0 ? 0 : Long.parseLong(value); break;
            case "restServer": wellebexRestServer = value; break;
            case "publicRestServer": wellebexPublicRestServer = value; break;
            case "referralRestServer": wellebexReferralRestServer = value; break;
            case "feeRestServer": wellebexFeeRestServer = value; break;
            case "udbAuthServer": wellebexUdbAuthServer = value; break;
            case "udbServer": wellebexUdbServer = value; break;
            case "payServer": wellebexPayServer = value; break;
            case "pushServer": wellebexPushServer = value; break;
            case "udbAuthUrl": wellebexUdbAuthUrl = value; break;
            case "udbUrl": wellebexUdbUrl = value; break;
            case "restUrl": wellebexRestUrl = value; break;
            case "restReferralUrl": wellebexRestReferralUrl = value; break;
            case "payUrl": wellebexPayUrl = value; break;
            default: break;
        }
    }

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
     * false when the flag is unset, when the context is null, or when the key holds a non-boolean,
     * since every exception is swallowed.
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

    public static String getWellebexHosId() {
        // Never null: an unset id comes back as an empty string, and WellebexHttpManager's
        // putCommon sends it in that form.
        return wellebexHosId == null ? "" : wellebexHosId;
    }

    /**
     * Returns null, not 0, when the id is unset or is not a number such as "12a"; "0012" gives 12.
     */
    public static Long getWellebexHosDigital() {
        Long dHosId = null;
        try {
            dHosId = Long.parseLong(wellebexHosId);
        } catch (Exception e) {
        }
        return dHosId;
    }

    /**
     * Changes the id in memory only; nothing is written to the preferences, so the next initServer
     * restores the saved or file value.
     */
    public static void setWellebexHosId(String wellebexHosId) {
        WellebexServerManager.wellebexHosId = wellebexHosId;
    }

    public static long getWellebexAreaId() {
        return wellebexAreaId;
    }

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

    public static String getWellebexPublicRestBusUrl() {
        // The public and fee servers reuse restUrl as their path, so changing restUrl moves all
        // three of these bus URLs.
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

    public static String getFormattedUrl(String server, String url) {
        // Plain concatenation with no slash handling: "a/" and "/bus" give "a//bus". A null on
        // either side yields an empty string, but an empty string on one side does not.
        return (server == null || url == null) ? "" : new StringBuffer(server).append(url).toString();
    }
}
