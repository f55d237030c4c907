package com.wellebex.netbus.v1.parser;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.net.factory.base.DataSecurityFactory;
import com.wellebex.net.param.RequestEntity;
import com.wellebex.net.param.ResponseEntity;
import com.wellebex.net.parser.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class WellebexJsonParser extends JsonParser {

    private static String TAG;

    static {
        fixHelper.fixfunc(new int[]{1635, 1636});
        // TAG comes from the class's simple name, so it stays correct if the class is renamed.
        TAG = WellebexJsonParser.class.getSimpleName();
    }

    /**
     * Reads code, msg, data, total and serverTime from the body; for code "0" maps data to the
     * request's type: an object gives the result and a list of it, an array gives the list and its
     * first item as result, a scalar is converted to String/Boolean/number, a Bitmap is decoded from
     * Base64. A body that is no answer becomes code "-1" with the network error text.
     */
    @Override
    public void parserJson(ResponseEntity response, RequestEntity request, DataSecurityFactory dataSecurityFactory) {
        try {
            JSONObject json = JSON.parseObject(response.getBody());
            response.setCode(json.getString("code"));
            response.setMsg(json.getString("msg"));
            response.setTotal(json.getString("total"));
            response.setServerTime(json.getString("serverTime"));
            Object data = json.get("data");
            if (dataSecurityFactory != null && dataSecurityFactory.isEncrypt() && data instanceof String) {
                data = JSON.parse(dataSecurityFactory.decrypt((String) data));
            }
            response.setData(data);
            if (!response.isSuccess()) {
                return;
            }
            Class<?> clazz = request.getResultClass();
            List<Object> resultList = new ArrayList<>();
            if (data instanceof JSONArray && (clazz == null || !List.class.isAssignableFrom(clazz))) {
                for (Object item : (JSONArray) data) {
                    resultList.add(toResult(item, clazz));
                }
                response.setResult(resultList.isEmpty() ? null : resultList.get(0));
            } else if (data != null) {
                Object result = toResult(data, clazz);
                response.setResult(result);
                resultList.add(result);
            }
            response.setResultList(resultList);
        } catch (Exception e) {
            Log.e(TAG, "parserJson " + request.getMethod(), e);
            response.setCode(ResponseEntity.CODE_NET_ERROR);
            response.setMsg(request.getContext().getString(R.string.hundusn_app_net_error_toast));
        }
    }

    private Object toResult(Object data, Class<?> clazz) {
        if (clazz == null || clazz == Object.class || data == null) {
            return data;
        }
        if (clazz == Bitmap.class) {
            byte[] bytes = Base64.decode(String.valueOf(data), Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        if (isSimpleClass(clazz)) {
            if (clazz == String.class) {
                return data instanceof String ? data : JSON.toJSONString(data);
            }
            if (clazz == Boolean.class || clazz == boolean.class) {
                String text = String.valueOf(data);
                return "true".equalsIgnoreCase(text) || "1".equals(text);
            }
            return TypeUtils.castToJavaBean(data, clazz);
        }
        if (clazz.isInstance(data)) {
            return data;
        }
        return JSON.toJavaObject((JSON) JSON.toJSON(data), clazz);
    }

    /**
     * Strings, booleans, numbers and characters (boxed or primitive) are converted, not mapped as
     * beans.
     */
    private boolean isSimpleClass(Class<?> clazz) {
        return clazz.isPrimitive() || clazz == String.class || clazz == Boolean.class
                || Number.class.isAssignableFrom(clazz) || clazz == Character.class;
    }
}
