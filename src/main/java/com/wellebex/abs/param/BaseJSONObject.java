/*
 * Makes every put return this BaseJSONObject for chaining. A checked JSONException becomes an
 * unchecked IllegalArgumentException.
 */
package com.wellebex.abs.param;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object whose put throws no checked exception.
 */
public class BaseJSONObject extends JSONObject {

    public BaseJSONObject() {
    }

    public BaseJSONObject(String json) throws JSONException {
        super(json);
    }

    @Override
    public BaseJSONObject put(String name, Object value) {
        // org.json rejects, for example, NaN or an infinite double with JSONException, which is
        // rethrown wrapped.
        try {
            super.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public BaseJSONObject put(String name, int value) {
        // Each primitive put is boxed and sent through the Object overload, so put(name,
        // Double.NaN) ends in IllegalArgumentException.
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, double value) {
        return put(name, (Object) value);
    }

    @Override
    public BaseJSONObject put(String name, boolean value) {
        return put(name, (Object) value);
    }
}
