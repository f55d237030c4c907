/*
 * Result of a request: either a success holding a result, cache entry and headers, or an error
 * holding a VolleyError and headers. The constructors are private, so instances come only from the
 * success and error factories. isSuccess tells the two apart, and the Listener and ErrorListener
 * interfaces deliver each case along with the headers.
 */
package com.wellebex.volley;

import com.ali.fixHelper;
import com.wellebex.volley.error.VolleyError;

import java.util.Map;

public class Response<T> {
    public interface Listener<T> {
        void onResponse(T response, Map<String, String> headers);
    }

    public interface ErrorListener {
        void onErrorResponse(VolleyError error, Map<String, String> headers);
    }

    static {
        fixHelper.fixfunc(new int[]{11216, 1});
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry,
                                          Map<String, String> headers) {
        return new Response<T>(result, cacheEntry, headers);
    }

    public static <T> Response<T> error(VolleyError error, Map<String, String> headers) {
        return new Response<T>(error, headers);
    }

    public boolean isSuccess() {
        // Only error decides this, so a success with a null result still counts as a success.
        return error == null;
    }

    public final T result;

    public final Cache.Entry cacheEntry;

    public final VolleyError error;

    /**
     * The only mutable field; it starts false and nothing here sets it.
     */
    public boolean intermediate = false;

    public final Map<String, String> headers;

    private Response(T result, Cache.Entry cacheEntry, Map<String, String> headers) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.headers = headers;
        // Marks this as a success for isSuccess.
        error = null;
    }

    private Response(VolleyError error, Map<String, String> headers) {
        result = null;
        // An error carries no result or cache entry, only the headers.
        cacheEntry = null;
        this.headers = headers;
        this.error = error;
    }
}
