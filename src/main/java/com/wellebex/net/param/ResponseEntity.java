/*
 * Carries one exchange from request to listener. It keeps the RequestEntity it answers, the raw
 * body, the envelope fields code, msg, data, total and serverTime, and the typed result and
 * resultList. Every field except the request is set from outside through setters. isSuccess is the
 * only method that derives anything from those fields.
 */
package com.wellebex.net.param;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer: {"code","msg","data","total","serverTime"} as read from the body, and data mapped to
 * the request's type (result, resultList).
 */
public class ResponseEntity {

    /**
     * Code of a transport failure or of a body that is not an answer.
     */
    public static final String CODE_NET_ERROR = "-1";

    /**
     * Compared against code by isSuccess. CODE_NET_ERROR marks the failures that are produced
     * locally.
     */
    public static final String CODE_SUCCESS = "0";

    private RequestEntity request;

    private String body;

    private String code;

    private String msg;

    private Object data;

    private String total;

    private String serverTime;

    private Object result;

    /**
     * Starts as an empty list, so getResultList returns non-null unless a caller passes null to
     * setResultList.
     */
    private List<Object> resultList = new ArrayList<>();

    public ResponseEntity(RequestEntity request) {
        this.request = request;
    }

    public RequestEntity getRequest() {
        return request;
    }

    /**
     * Putting the constant first makes a null code, such as one never set, count as failure
     * instead of throwing. Only the exact text "0" succeeds, so "00" does not.
     */
    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public List<Object> getResultList() {
        return resultList;
    }

    public void setResultList(List<Object> resultList) {
        this.resultList = resultList;
    }
}
