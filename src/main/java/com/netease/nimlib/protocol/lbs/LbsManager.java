/*
 * Keeps the address of the IM link server, looked up over HTTP from an LBS endpoint. c returns the
 * current address, and when none has been fetched yet it queries the LBS on the calling thread. b
 * queues a forced refresh on the "Default" handler through LbsUpdateTask. fetchLbs requests the
 * URL from buildLbsUrl, and a parses the JSON reply into links[0] and serverAddress. reset clears
 * the fetched address, so the next c queries again.
 */
package com.netease.nimlib.protocol.lbs;

import android.os.Handler;
import android.text.TextUtils;

import com.ali.fixHelper;
import com.netease.nimlib.NimSdkContext;
import com.netease.nimlib.config.SdkEnvironment;
import com.netease.nimlib.config.server.DefaultServerConfig;
import com.netease.nimlib.log.LogUtil;
import com.netease.nimlib.protocol.ConfigStore;
import com.netease.nimlib.thread.ThreadManager;
import com.netease.nimlib.util.JsonUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public final class LbsManager {
    private static LbsManager instance;
    private boolean enabled = true;
    private Handler handler = ThreadManager.getInstance().getHandler("Default");
    private String customLbsUrl;
    /**
     * Holds one group, named "link", filled with default addresses at construction and replaced by
     * the LBS list after a successful reply.
     */
    private AddressGroup[] links = new AddressGroup[1];
    private long lastUpdateTime;
    public String serverAddress;

    static {
        fixHelper.fixfunc(new int[]{1697, 1698, 1699, 1700});
        // The singleton is built when the class loads, not on the first getInstance call.
        initInstance();
    }

    private LbsManager() {
        String[] defaultLinks = getDefaultLinks();
        this.links[0] = new AddressGroup("link", defaultLinks, 1);
    }

    static void initInstance() {
        instance = new LbsManager();
    }

    static long setLastUpdateTime(LbsManager manager, long time) {
        manager.lastUpdateTime = time;
        return time;
    }

    public static LbsManager getInstance() {
        return instance;
    }

    // Builds the LBS query URL from the custom, configured or default address.
    static String buildLbsUrl(LbsManager manager) {
        // Base URL precedence is a non-empty customLbsUrl, else the lbs of the configured
        // serverConfig, else DefaultServerConfig.lbs.
        String base = TextUtils.isEmpty(manager.customLbsUrl) ? NimSdkContext.getOptions().serverConfig != null ? NimSdkContext.getOptions().serverConfig.lbs : DefaultServerConfig.lbs : manager.customLbsUrl;
        StringBuilder builder = new StringBuilder();
        builder.append(base);
        builder.append("?tp=1");
        builder.append("&sv=29");
        builder.append("&pv=1");
        String account = NimSdkContext.getAccount();
        // The id parameter is added only when an account is known, so a query before login carries
        // just the fixed parameters and the app key.
        if (!TextUtils.isEmpty(account)) {
            builder.append("&id=").append(account);
        }
        builder.append("&k=").append(NimSdkContext.getOptions().appKey);
        return builder.toString();
    }

    // Fetches the LBS response; on failure the handler gets null.
    static void fetchLbs(LbsManager manager, String url) {
        String result = null;
        DefaultHttpClient client = null;
        try {
            HttpGet get = new HttpGet(url);
            HttpParams params = new BasicHttpParams();
            params.setParameter("http.socket.timeout", 15000);
            params.setParameter("http.connection.timeout", 15000);
            client = new DefaultHttpClient(params);
            HttpResponse response = client.execute(get);
            // A non-200 status is thrown so that it takes the same logging path as a network error
            // and leaves result null.
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new Exception("http get error");
            }
            result = EntityUtils.toString(response.getEntity(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.log("LBS", "LBS http error, e=" + e.getMessage());
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        // This runs even on failure; a ignores a null or empty result, so the previous addresses
        // stay in use.
        manager.a(result);
    }

    private final void a(String response) {
        // LBS 的应答：{"link":["host:port", ...]}（也认 {"common":{"link":[...]}}）；null 为请求失败，保留原地址
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("common")) {
                json = json.getJSONObject("common");
            }
            String[] addresses = parseStringArray(json, "link");
            // An empty or missing link array leaves the old addresses and the update time
            // untouched.
            if (addresses != null && addresses.length > 0) {
                links[0].set(addresses);
                serverAddress = addresses[0];
                setLastUpdateTime(this, System.currentTimeMillis());
            }
        } catch (Exception e) {
            LogUtil.log("LBS", "bad LBS response: " + response);
        }
    }

    private static String[] parseStringArray(JSONObject json, String key) {
        JSONArray array = JsonUtils.getJSONArray(json, key);
        String[] strings = null;
        if (array != null) {
            strings = new String[array.length()];
            for (int i = 0; i < array.length(); i++) {
                strings[i] = JsonUtils.getString(array, i);
            }
        }
        return strings;
    }

    static boolean isEnabled(LbsManager manager) {
        return manager.enabled;
    }

    private static String[] getDefaultLinks() {
        // The ConfigStore key follows the environment: the test key, the pre key, or the default
        // key.
        String config = SdkEnvironment.isTest() ? ConfigStore.getString("k_default_link_test") : SdkEnvironment.isPre() ? ConfigStore.getString("k_default_link_pre") : ConfigStore.getString("k_default_link");
        if (!TextUtils.isEmpty(config)) {
            try {
                JSONArray array = JsonUtils.parseArray(config);
                String[] strings = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    strings[i] = JsonUtils.getString(array, i);
                }
                return strings;
            } catch (Exception unused) {
            }
        }
        // This fallback is reached when the stored string is empty or does not parse as a JSON
        // array, and it gives a single default link from serverConfig or DefaultServerConfig.
        return new String[]{NimSdkContext.getOptions().serverConfig != null ? NimSdkContext.getOptions().serverConfig.defaultLink : DefaultServerConfig.defaultLink};
    }

    public final void b() {
        // 后台刷新地址
        handler.post(new LbsUpdateTask(this, true));
    }

    public final String c() {
        // 当前链路地址：还没有从 LBS 取到就先取（在调用者的线程上）
        if (serverAddress == null && isEnabled(this)) {
            // Because serverAddress stays null after a failed fetch, each later call blocks again
            // on a new request with the same 15-second timeouts before falling back to links[0].
            fetchLbs(this, buildLbsUrl(this));
        }
        return serverAddress != null ? serverAddress : links[0].current();
    }

    public final void reset() {
        // 丢掉取到的地址，下次连接时重新查询
        serverAddress = null;
        lastUpdateTime = 0;
    }
}
