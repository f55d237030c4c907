/*
 * Wraps the patient, tag group, article, IM account and consultation endpoints on the REST bus.
 * Most methods fill a RequestParams and hand it to the private post helper, which fixes the base
 * URL so each call names only its method; getPatientDetailRes posts directly to the same URL.
 * Several methods take a raw listener and leave the response type to the caller. Lists page with
 * page and pageSize, and membership calls key on patId, usId, relationId or tagId. No state is
 * kept between calls.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;
import com.wellebex.netbus.a1.response.patient.PatArticleListRes;
import com.wellebex.netbus.a1.response.patient.PatConsultPagedRes;
import com.wellebex.netbus.a1.response.patient.PatDetailRes;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;
import com.wellebex.netbus.a1.response.tag.TagVoListRes;
import com.wellebex.netbus.a1.response.tag.TagVoRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 患者
 */
public class PatientRequestManager {

    /**
     * 我的患者（一位）
     */
    public static void getPatientDetailRes(Context context, Long patId, IHttpRequestListener<PatStoredRes> listener) {
        // Calls WellebexHttpManager.post directly with the same URL the post helper uses, and
        // takes a boxed patId that may be null.
        RequestParams params = new RequestParams();
        params.put("patId", patId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "patient.getStored", params, listener);
    }

    /**
     * Generic so each caller keeps its listener's response type; changing the URL here moves every
     * method below but not getPatientDetailRes above.
     */
    private static <T> void post(Context context, String method, RequestParams params, IHttpRequestListener<T> listener) {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), method, params, listener);
    }

    /**
     * 患者详情（资料、备注、标签、门诊/住院病历、最近一次问诊）
     */
    public static void getPatientDetail(Context context, long patId, long hosId, IHttpRequestListener<PatDetailRes> listener) {
        RequestParams params = new RequestParams();
        // Both ids are primitive longs, so both keys are always given a number.
        params.put("patId", patId);
        params.put("hosId", hosId);
        post(context, "patient.getDetail", params, listener);
    }

    /**
     * 患者的标签
     */
    public static void getPatientLabels(Context context, long patId, IHttpRequestListener<TagVoRes> listener) {
        RequestParams params = new RequestParams();
        params.put("patId", patId);
        // Same single patId key as getAllTags, and both expect a TagVoRes.
        post(context, "patient.getLabels", params, listener);
    }

    /**
     * 修改医生对患者的备注
     */
    public static void saveRemark(Context context, long relationId, String docRemark, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        // Remarks and deletion are keyed by relationId, not patId; deletePatient sends the same
        // key alone.
        params.put("relationId", relationId);
        params.put("docRemark", docRemark);
        post(context, "patient.saveRemark", params, listener);
    }

    /**
     * 从我的患者中删除
     */
    public static void deletePatient(Context context, long relationId, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("relationId", relationId);
        post(context, "patient.delete", params, listener);
    }

    /**
     * 添加为我的患者（发送验证请求）
     */
    public static void addPatient(Context context, long patId, long usId, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        // addPatient and addMyPatient send the same patId and usId keys and differ only in method
        // name.
        params.put("patId", patId);
        params.put("usId", usId);
        post(context, "patient.add", params, listener);
    }

    /**
     * 医生的全部标签
     */
    public static void getAllTags(Context context, long patId, IHttpRequestListener<TagVoRes> listener) {
        RequestParams params = new RequestParams();
        params.put("patId", patId);
        post(context, "patient.getAllTags", params, listener);
    }

    /**
     * 修改患者的标签：移除、加入已有标签、新建标签（id、名称均为逗号分隔）
     */
    public static void updatePatientTags(Context context, long patId, String addTagIds, String removeTagIds, String addTagNames, IHttpRequestListener<TagVoRes> listener) {
        // All three lists arrive as comma-joined text such as "4,9"; nothing is joined, split or
        // checked here, unlike the member calls, which take JSON arrays.
        RequestParams params = new RequestParams();
        params.put("patId", patId);
        params.put("addTagIds", addTagIds);
        params.put("removeTagIds", removeTagIds);
        params.put("addTagNames", addTagNames);
        post(context, "patient.updateTags", params, listener);
    }

    /**
     * 标签群组（分页）
     */
    public static void getTagList(Context context, int page, int pageSize, IHttpRequestListener<TagVoListRes> listener) {
        RequestParams params = new RequestParams();
        // Same paging keys as getConsultedList, getArticleList and getStoredList.
        params.put("page", page);
        params.put("pageSize", pageSize);
        post(context, "tag.getList", params, listener);
    }

    /**
     * 咨询过的患者（分页）
     */
    public static void getConsultedList(Context context, int page, int pageSize, IHttpRequestListener<PatConsultPagedRes> listener) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        post(context, "patient.getConsultedList", params, listener);
    }

    /**
     * 加入我的患者
     */
    public static void addMyPatient(Context context, long patId, long usId, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("patId", patId);
        params.put("usId", usId);
        post(context, "patient.addMyPatient", params, listener);
    }

    /**
     * 健康宣教文章（分页）
     */
    public static void getArticleList(Context context, int source, int page, int pageSize, IHttpRequestListener<PatArticleListRes> listener) {
        RequestParams params = new RequestParams();
        // source is sent as an int next to page and pageSize; the values it may take are not
        // checked here.
        params.put("source", source);
        params.put("page", page);
        params.put("pageSize", pageSize);
        post(context, "article.getList", params, listener);
    }

    /**
     * 删除文章
     */
    public static void deleteArticle(Context context, long articleId, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("articleId", articleId);
        post(context, "article.delete", params, listener);
    }

    /**
     * 患者的 IM 帐号
     */
    public static void getUserImAccount(Context context, long usId, IHttpRequestListener<UserIMAccountRes> listener) {
        RequestParams params = new RequestParams();
        params.put("usId", usId);
        // Unlike IMRequestManager.getImAccount, which takes no id and posts to the UDB bus, this
        // lookup names the user by usId and goes through the REST bus.
        post(context, "im.getUserImAccount", params, listener);
    }

    /**
     * 咨询单详情（患者最近一次咨询）
     */
    public static void getConsultDetail(Context context, Long consId, IHttpRequestListener<ConsulationDetailRes> listener) {
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        // consType is sent as an empty string on every call, so consId is the only identifier
        // supplied.
        params.put("consType", "");
        post(context, "consult.getDetail", params, listener);
    }

    /**
     * 分组成员
     */
    public static void getTagMembers(Context context, long tagId, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("tagId", tagId);
        // tagId is a primitive long, and the raw listener leaves the member list type to the
        // caller.
        post(context, "tag.getMembers", params, listener);
    }

    /**
     * 向分组添加成员（patIds 为 JSON 数组）
     */
    public static void addTagMembers(Context context, long tagId, String patIds, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("tagId", tagId);
        // patIds must already be JSON array text such as "[12,15]"; it is put unchanged.
        params.put("patIds", patIds);
        post(context, "tag.addMembers", params, listener);
    }

    /**
     * 从分组移除成员
     */
    public static void removeTagMember(Context context, long tagId, long patId, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("tagId", tagId);
        // Removal takes one patId as a number, not a JSON array as in addTagMembers.
        params.put("patId", patId);
        post(context, "tag.removeMember", params, listener);
    }

    /**
     * 保存分组：无 tagId 时新建（带成员 patIds），有则改名
     */
    public static void saveTag(Context context, Long tagId, String tagName, String patIds, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        // tagId is added only when non-null; leaving it out makes the request a create, while
        // tagName and patIds are sent in both cases.
        if (tagId != null) {
            params.put("tagId", tagId);
        }
        params.put("tagName", tagName);
        params.put("patIds", patIds);
        post(context, "tag.save", params, listener);
    }

    /**
     * 我的患者（分页；key 按姓名查找）
     */
    public static void getStoredList(Context context, int page, int pageSize, String key, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        // A null key is sent as "" so the parameter is always present.
        params.put("key", key == null ? "" : key);
        post(context, "patient.getStoredList", params, listener);
    }

    /**
     * 群发消息：groupId 为分组 id（逗号分隔），patIds 为另选患者的 JSON 数组
     */
    public static void sendGroupMsg(Context context, String message, String patIds, String groupId, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("message", message);
        // patIds is JSON array text while groupId is comma-separated, so the caller formats the
        // two differently; both are put unchanged.
        params.put("patIds", patIds);
        params.put("groupId", groupId);
        post(context, "patient.sendGroupMsg", params, listener);
    }
}
