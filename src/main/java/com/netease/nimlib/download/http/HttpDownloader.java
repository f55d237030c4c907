/*
 * Downloads one url to a file through a single static HttpClient, built when the class initializes
 * and shared by all instances. download streams the body into filePath plus .tmp and reports
 * start, progress, completion, cancel or error to a DownloadListener. It renames the temp file
 * over the target only after the status and the optional length check pass. The boolean result
 * tells the caller whether to retry: false after any exception, true after success or a cancel
 * through retryEnabled.
 */
package com.netease.nimlib.download.http;

import org.apache.http.util.EntityUtils;
import java.io.File;
import java.io.FileOutputStream;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.HttpResponse;
import java.io.IOException;
import java.io.InputStream;
import com.netease.nimlib.log.NimLog;
import java.io.OutputStream;

import com.ali.fixHelper;

import java.util.Date;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 文件下载器
 *
 */
public final class HttpDownloader {

    /**
     * Static initializers run in textual order, so this null is assigned before the static block
     * at the end of the class calls initialize(). Moving that block above this line would leave
     * the client null.
     */
    private static HttpClient httpClient = null;

    /**
     * Set to true at the start of every download call and cleared by DownloadManager.cancel from
     * another thread; it is checked once per buffer read.
     */
    boolean retryEnabled;

    static void initialize() {
        HttpParams httpparams = new BasicHttpParams();
        httpparams.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        httpparams.setParameter("http.socket.timeout", 30 * 1000);
        httpparams.setParameter("http.connection.timeout", 30 * 1000);
        httpparams.setParameter("http.socket.buffer-size", 8192);
        httpparams.setParameter("http.tcp.nodelay", true);
        HttpProtocolParams.setUserAgent(httpparams, "NIM-Android-RES-DOWN");
        SchemeRegistry schemeregistry = new SchemeRegistry();
        schemeregistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeregistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // ThreadSafeClientConnManager lets downloads on different threads use the one shared
        // client at the same time.
        ThreadSafeClientConnManager threadsafeclientconnmanager = new ThreadSafeClientConnManager(httpparams, schemeregistry);
        DefaultHttpClient defaulthttpclient = new DefaultHttpClient(threadsafeclientconnmanager, httpparams);
        // Apache's handler retries an I/O failure up to 3 times inside one execute call and does
        // not retry a request that was already sent. The three attempts in DownloadManager come on
        // top of this.
        defaulthttpclient.setHttpRequestRetryHandler(new DefaultHttpRequestRetryHandler(3, false));
        httpClient = defaulthttpclient;
    }

    public static final HttpDownloader create() {
        return new HttpDownloader();
    }

    /**
     * 下载请求
     *
     */
    public static final class DownloadRequest {

        String url;

        String filePath;

        DownloadListener listener;

        long length;

        int priority;

        private DownloadRequest(String url, String filePath, DownloadListener listener, long length, int priority) {
            this.listener = null;
            this.length = -1L;
            this.priority = 1;
            this.url = url;
            this.filePath = filePath;
            this.listener = listener;
            this.length = length;
            this.priority = priority;
        }

        /**
         * The trailing byte is never read; this constructor only delegates to the private one.
         */
        DownloadRequest(String url, String filePath, DownloadListener listener, long length, int priority, byte marker) {
            this(url, filePath, listener, length, priority);
        }

        public static final class DownloadRequestBuilder {

            String url;
            String filePath;
            DownloadListener listener;
            long length;
            int priority;

            public DownloadRequestBuilder(String url, String filePath) {
                listener = null;
                // Defaults are no listener, length -1 (no length check in download) and LOW
                // priority.
                length = -1L;
                priority = RequestPriority.LOW;
                this.url = url;
                this.filePath = filePath;
            }
        }

        /**
         * 下载优先级
         *
         */
        public static final class RequestPriority {
            /**
             * 最低
             */
            public static final int LOW = 1;
            /**
             * 普通
             */
            public static final int NORMAL = 2;
            /**
             * 高
             */
            public static final int HIGH = 3;
            /**
             * 最高
             */
            public static final int URGENT = 4;
            /**
             * 优先级序列
             */
            private static final int[] ALL = {LOW, NORMAL, HIGH, URGENT};

            protected RequestPriority() {
            }
        }
    }

    private HttpDownloader() {
    }

    final boolean download(String tag, String url, String filePath, DownloadListener listener, long length) {
        // 下到 filePath.tmp，完成后改名；失败返回 false（会重试），取消时返回 true
        retryEnabled = true;
        File target = new File(filePath);
        // Writing to a separate .tmp file leaves an existing target untouched until a finished
        // body is renamed over it.
        File temp = new File(filePath + ".tmp");
        long progress = 0;
        long started = now();
        if (listener != null) {
            listener.onStart(url);
        }
        try {
            if (target.getParentFile() != null) {
                target.getParentFile().mkdirs();
            }
            HttpResponse response = httpClient.execute(new HttpGet(url));
            int status = response.getStatusLine().getStatusCode();
            // Any status other than 200, 206 included, counts as an error. The entity is consumed
            // before throwing so its connection can go back to the manager.
            if (status != 200) {
                EntityUtils.consumeQuietly(response.getEntity());
                throw new IOException("http status " + status);
            }
            InputStream input = response.getEntity().getContent();
            OutputStream output;
            try {
                output = new FileOutputStream(temp);
            } catch (IOException e) {
                // Closes the response stream when the temp file cannot be opened, then rethrows
                // into the outer catch.
                input.close();
                throw e;
            }
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    if (!retryEnabled) {
                        break;
                    }
                    output.write(buffer, 0, count);
                    progress += count;
                    if (listener != null) {
                        listener.onProgress(url, progress);
                    }
                }
            } finally {
                output.close();
                input.close();
            }
            // On cancel the partial file is deleted and onFailed is reported, but the method
            // returns true so DownloadManager does not retry.
            if (!retryEnabled) {
                temp.delete();
                if (listener != null) {
                    listener.onFailed(url, "canceled");
                }
                return true;
            }
            // Applies only when a positive length was given. Example: length 1000 with 900 bytes
            // read throws "length 900 != 1000", which leads to onError and a false return.
            if (length > 0 && progress != length) {
                throw new IOException("length " + progress + " != " + length);
            }
            // The old target is deleted first. A failed rename is thrown as an error, leaving the
            // .tmp file for the listener's onError.
            target.delete();
            if (!temp.renameTo(target)) {
                throw new IOException("rename failed");
            }
            NimLog.info("RES", "downloaded " + url + ": " + progress + " bytes in " + (now() - started) + " ms");
            if (listener != null) {
                listener.onComplete(url);
            }
            return true;
        } catch (Exception e) {
            NimLog.info("RES", "download " + url + " failed: " + e);
            if (listener != null) {
                // progress is the byte count reached before the failure, or 0 when nothing was
                // read.
                listener.onError(url, progress);
            }
            return false;
        }
    }

    private static final long now() {
        // Wall-clock milliseconds, used only for the elapsed time in the success log.
        return new Date().getTime();
    }

    static {
        fixHelper.fixfunc(new int[]{1727, 1});
        initialize();
    }
}
