/*
 * Runs the app's HTTP calls. post builds a RequestEntity whose result class comes from the
 * listener's generic type, adds the common fields, records the request in RUNNING and sends it on
 * a daemon thread pool. The worker yields the raw body, or null on any failure, and hands it to
 * deliver on the main looper. deliver drops canceled or already removed requests, parses the body,
 * and sends failures through the session manager before the listener. cancelRequest and deliver
 * share RUNNING, so whichever removes a request first decides whether its callback fires.
 */
package com.wellebex.netbus.v1.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.manager.HttpManager;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.util.Handler_System;
import com.wellebex.net.callback.CommonCallBack;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.net.listener.IHttpResponseListener;
import com.wellebex.net.manager.SessionManager;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.parser.JsonParser;
import com.wellebex.volley.DefaultSSLSocketFactory;
import com.wellebex.volley.BaseSSLSocketFactory;
import com.wellebex.volley.RequestParams;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

/**
 * HTTP manager whose only override cancels the requests of a context.
 * <p>
 * It is also the one HTTP core every request class goes through: POST to the family's bus URL,
 * form-encoded UTF-8 (multipart when the params hold files), with method=&lt;operation&gt;, the
 * operation's fields and token, usId, hosId, appVersion, deviceType=android. The answer is parsed
 * by the class named by wellebex_app_json_parser; a failed one passes the class named by
 * wellebex_app_session_manager; the listener is called on the main thread.
 */
public class WellebexHttpManager extends HttpManager {
    /**
     * Names the worker threads and tags the error log lines.
     */
    private static final String TAG = "WellebexHttpManager";

    /**
     * Cached pool: each request reuses an idle thread or gets a new one, with no bound on how many
     * run at once, and daemon threads do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, TAG);
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Requests sent and not yet answered.
     */
    private static final Set<RequestEntity> RUNNING = Collections.synchronizedSet(new HashSet<RequestEntity>());

    /**
     * Set once by init and read by deliver on the main thread; it is null until the first post.
     */
    private static JsonParser jsonParser;

    private static SessionManager sessionManager;

    /**
     * Created in init with the application context; execute asks it whether to encrypt, and
     * deliver passes it to the parser and the session manager.
     */
    private static DataSecurityFactory dataSecurityFactory;

    // registers the id of cancelRequest()
    static {
        fixHelper.fixfunc(new int[]{599, 1});
    }

    /**
     * Drops the callbacks of the requests the given screen sent.
     */
    @Override
    public void cancelRequest(Context context) {
        // Locks the synchronized set so no add or remove from post or deliver interleaves with the
        // scan; copying to an array lets the loop remove entries while iterating.
        synchronized (RUNNING) {
            for (RequestEntity request : RUNNING.toArray(new RequestEntity[0])) {
                // Matches by identity, so only requests built with this exact Context object are
                // canceled, not ones built with its application context.
                if (request.getContext() == context) {
                    // The flag and the removal each make deliver return early; the HTTP call
                    // itself still runs to completion.
                    request.setCanceled(true);
                    RUNNING.remove(request);
                }
            }
        }
    }

    /**
     * Sends an operation; the answer's data maps to the listener's type.
     */
    public static <T> RequestEntity post(Context context, String url, String method, RequestParams params, IHttpRequestListener<T> listener) {
        // The result class is resolved from the listener before sending; for a listener with no
        // usable type it is null.
        RequestEntity request = new RequestEntity(context, url, method, params, getResultClass(listener, IHttpRequestListener.class));
        post(request, new CommonCallBack<T>(listener));
        return request;
    }

    public static <T> RequestEntity post(Context context, String url, String method, RequestParams params, IHttpRequestTimeListener<T> listener) {
        RequestEntity request = new RequestEntity(context, url, method, params, getResultClass(listener, IHttpRequestTimeListener.class));
        post(request, new CommonCallBack<T>(listener));
        return request;
    }

    /**
     * Mutates the request's own RequestParams. Resending the same object keeps the common values
     * from the first send, because putCommon skips keys that are already present.
     */
    public static void post(final RequestEntity request, final IHttpResponseListener callBack) {
        // getContext() must be non-null, or this throws before anything is registered or sent.
        final Context appContext = request.getContext().getApplicationContext();
        init(appContext);
        RequestParams params = request.getParams();
        // method and deviceType always overwrite any value the caller set, unlike the fields
        // passed through putCommon.
        params.put("method", request.getMethod());
        putCommon(params, "token", WellebexUserManager.getInstance().getToken());
        putCommon(params, "usId", WellebexUserManager.getInstance().getUsId());
        putCommon(params, "hosId", WellebexServerManager.getWellebexHosId());
        putCommon(params, "appVersion", Handler_System.getAppVersionNumber());
        params.put("deviceType", "android");
        // Registered before the worker starts, so a cancel issued while the call is in flight
        // still finds it.
        RUNNING.add(request);
        EXECUTOR.execute(() -> {
            String body = null;
            try {
                body = execute(appContext, request);
            } catch (Exception e) {
                Log.e(TAG, request.getMethod() + " " + request.getUrl(), e);
            }
            final String answer = body;
            // Delivery always happens on the main thread, whichever thread called post.
            new Handler(Looper.getMainLooper()).post(() -> deliver(appContext, request, answer, callBack));
        });
    }

    private static void deliver(Context appContext, RequestEntity request, String body, IHttpResponseListener callBack) {
        // remove returns false if cancelRequest already took the request out, so a canceled
        // request gets no callback at all, neither success nor failure.
        if (!RUNNING.remove(request) || request.isCanceled()) {
            return;
        }
        ResponseEntity response = new ResponseEntity(request);
        response.setBody(body);
        // A null body skips parsing; the code becomes the network-error constant and the message
        // comes from the string resource.
        if (body == null) {
            response.setCode(ResponseEntity.CODE_NET_ERROR);
            response.setMsg(appContext.getString(R.string.hundusn_app_net_error_toast));
        } else {
            jsonParser.parserJson(response, request, dataSecurityFactory);
        }
        // Success goes straight to the listener; the session manager is consulted only on failure.
        if (response.isSuccess()) {
            callBack.onResSuccess(response);
            return;
        }
        // 0 means no special handling. Otherwise the session manager runs the operation and, when
        // it returns true, has dealt with the listener itself; only 0 or a false return falls back
        // to onResFail here.
        int operation = sessionManager.needOperation(response);
        if (operation == 0 || !sessionManager.operation(response, callBack, request, dataSecurityFactory, operation)) {
            callBack.onResFail(response);
        }
    }

    private static String execute(Context appContext, RequestEntity request) throws Exception {
        RequestParams params = request.getParams();
        // Encryption builds a new params object, so the request's own params stay in plain form.
        if (dataSecurityFactory.isEncrypt()) {
            params = encryptParams(params);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        // For HTTPS URLs with the boolean resource set, the connection uses the socket factory and
        // hostname verifier from DefaultSSLSocketFactory instead of the platform defaults.
        if (connection instanceof HttpsURLConnection && appContext.getResources().getBoolean(R.bool.wellebex_app_net_ssl_trust)) {
            BaseSSLSocketFactory socketFactory = DefaultSSLSocketFactory.getFixedSocketFactory();
            ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
            ((HttpsURLConnection) connection).setHostnameVerifier(socketFactory.getHostnameVerifier());
        }
        try {
            // 15 s to connect and 30 s per read; a timeout throws, and post turns that into a null
            // body.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            OutputStream out;
            // File uploads go as the multipart entity with its own Content-Type; everything else
            // is sent as the params' string form encoded in UTF-8.
            if (params.isMultipartEntity()) {
                HttpEntity entity = params.getMultipartEntity();
                connection.setRequestProperty("Content-Type", entity.getContentType().getValue());
                out = connection.getOutputStream();
                entity.writeTo(out);
            } else {
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                out = connection.getOutputStream();
                out.write(params.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The body must be complete before the status is read.
            out.close();
            // Any status other than 200, including other 2xx codes, counts as a failure and the
            // body is discarded.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4 KB chunks until the end of the stream; the whole answer is held in memory
            // and decoded as UTF-8 whatever charset the server declares.
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }

    /**
     * With encryption on, the operation's fields travel as one field data (encrypted JSON) beside
     * the common ones.
     */
    private static RequestParams encryptParams(RequestParams params) throws Exception {
        RequestParams encrypted = new RequestParams();
        // Copies getUrlParams in its own iteration order, which the JSON keeps. Only those params
        // are included.
        Map<String, Object> fields = new java.util.LinkedHashMap<>(params.getUrlParams());
        // For params method=m, token=t, a=1, b=2, the result holds the six common keys plus data
        // set to the encryption of {"a":..,"b":..}; the six are removed before serialising, so
        // they never appear inside data. A common key absent from the map is put with a null
        // value.
        for (String key : new String[]{"method", "token", "usId", "hosId", "appVersion", "deviceType"}) {
            Object value = fields.remove(key);
            encrypted.put(key, value);
        }
        encrypted.put("data", dataSecurityFactory.encrypt(JSON.toJSONString(fields)));
        return encrypted;
    }

    /**
     * Takes the parser and session manager the Application created from the names in the string
     * resources, once.
     */
    private static synchronized void init(Context appContext) {
        // jsonParser doubles as the initialized flag; because the method is synchronized,
        // concurrent first posts create only one DataSecurityFactory.
        if (jsonParser != null) {
            return;
        }
        jsonParser = (JsonParser) Ioc.getIoc().getJsonParser();
        sessionManager = (SessionManager) Ioc.getIoc().getSessionManager();
        dataSecurityFactory = new DataSecurityFactory(appContext);
    }

    /**
     * The type a listener's answer maps to: its type argument, else the first parameter of its
     * typed onSuccess overload (raw listeners), else null (data is passed as parsed).
     */
    static Class<?> getResultClass(Object listener, Class<?> listenerType) {
        // Walks the listener's class and its superclasses and checks the interfaces each one
        // declares directly. For an anonymous IHttpRequestListener<UserRes> this yields UserRes;
        // an interface reached only through another interface is not examined.
        for (Class<?> clazz = listener.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Type type : clazz.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == listenerType) {
                    // toClass maps an argument such as List<X> to List; a type variable or
                    // wildcard gives null, and the search goes on.
                    Class<?> argument = toClass(((ParameterizedType) type).getActualTypeArguments()[0]);
                    if (argument != null) {
                        return argument;
                    }
                }
            }
        }
        // Fallback over public methods, inherited ones included. The first onSuccess whose first
        // parameter is not Object wins, and because getMethods has no fixed order, the pick among
        // several typed overloads is not predictable.
        for (Method method : listener.getClass().getMethods()) {
            if ("onSuccess".equals(method.getName()) && !method.isBridge() && method.getParameterTypes().length > 0
                    && method.getParameterTypes()[0] != Object.class) {
                return method.getParameterTypes()[0];
            }
        }
        return null;
    }

    private static Class<?> toClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return toClass(((ParameterizedType) type).getRawType());
        }
        return null;
    }

    /**
     * A common field an operation sets itself (the new token right after login, a patient's usId)
     * keeps the operation's value.
     */
    private static void putCommon(RequestParams params, String key, Object value) {
        // Only an absent key is filled, and null becomes an empty string, so each common field is
        // sent even when its value is unknown.
        if (!params.getUrlParams().containsKey(key)) {
            params.put(key, value == null ? "" : String.valueOf(value));
        }
    }
}
