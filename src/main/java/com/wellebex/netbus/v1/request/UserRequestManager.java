/*
 * Turns each account, identity and doctor-service call into a remote method name plus a
 * RequestParams map, and posts it through WellebexHttpManager.post together with the listener that
 * receives the result. The base URL decides which server answers. Most account and IM calls go
 * through udb to the UDB bus URL. Doctor and system calls go through rest, or a direct post, to
 * the REST bus URL. getAccessToken alone posts to the UDB auth URL. The class holds no state
 * between calls, and every method builds a fresh RequestParams.
 */
package com.wellebex.netbus.v1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.netbus.a1.response.identity.AcResultRes;
import com.wellebex.netbus.a1.response.menu.AboutMsgRes;
import com.wellebex.netbus.a1.response.system.NaviConfigRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.netbus.v1.response.user.UserInfoRes;
import com.wellebex.netbus.v1.response.user.UserLoginCountRes;
import com.wellebex.netbus.v1.response.user.UserResetPswRes;
import com.wellebex.netbus.v1.response.user.UserVoiceHotlineRes;
import com.wellebex.volley.RequestParams;

/**
 * 帐号相关请求（UDB 服务器）. The context is the screen that asks: its finish drops the answer.
 */
public class UserRequestManager {

    /**
     * 短信登录验证码
     */
    public static void sendLoginSmsCode(Context context, String phoneNum, IHttpRequestListener<Boolean> listener) {
        // The phone number goes under the key mobile here, in sendLoginVoiceCode and in smsLogin.
        // The register and reset calls below name the same value phoneNumber, and getAccessToken
        // names it phone, so each key must match the method it is sent with.
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNum);
        udb(context, "user.sendLoginSmsCode", params, listener);
    }

    /**
     * 登录语音验证码
     */
    public static void sendLoginVoiceCode(Context context, String phoneNum, IHttpRequestListener<Boolean> listener) {
        // Same single mobile parameter as sendLoginSmsCode; only the remote method name differs.
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNum);
        udb(context, "user.sendLoginVoiceCode", params, listener);
    }

    /**
     * 手机号 + 验证码登录
     */
    public static void smsLogin(Context context, String phoneNum, String smsCode, IHttpRequestListener<UserAccessTokenRes> listener) {
        // The listener is typed to UserAccessTokenRes, so a successful code login yields the same
        // token object as the password login in getAccessToken.
        RequestParams params = new RequestParams();
        params.put("mobile", phoneNum);
        params.put("smsCode", smsCode);
        udb(context, "user.smsLogin", params, listener);
    }

    /**
     * 登录次数（首次登录）
     */
    public static void getLoginCount(Context context, IHttpRequestListener<UserLoginCountRes> listener) {
        // An empty RequestParams is still passed, never null, so every post receives a params
        // object.
        udb(context, "user.getLoginCount", new RequestParams(), listener);
    }

    /**
     * 注册/找回密码的短信验证码; callerCode tells the flow ("0" register, "1" forgotten password)
     */
    public static void sendSmsCode(Context context, String phoneNum, String callerCode, IHttpRequestListener<Boolean> listener) {
        // callerCode is passed through without any check; setPassword takes the same codes.
        RequestParams params = new RequestParams();
        params.put("phoneNumber", phoneNum);
        params.put("callerCode", callerCode);
        udb(context, "user.sendSmsCode", params, listener);
    }

    /**
     * Posts phoneNumber and smsCode and reports only a Boolean. It is separate from setPassword,
     * which sends the code again together with the new password.
     */
    public static void checkSmsCode(Context context, String phoneNum, String smsCode, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("phoneNumber", phoneNum);
        params.put("smsCode", smsCode);
        udb(context, "user.checkSmsCode", params, listener);
    }

    /**
     * Voice counterpart of sendSmsCode with the same phoneNumber and callerCode keys; only the
     * remote method name differs.
     */
    public static void sendVoiceCode(Context context, String phoneNum, String callerCode, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("phoneNumber", phoneNum);
        params.put("callerCode", callerCode);
        udb(context, "user.sendVoiceCode", params, listener);
    }

    /**
     * Takes no phone number or other parameter, unlike the code-sending calls.
     */
    public static void getVoiceHotline(Context context, IHttpRequestListener<UserVoiceHotlineRes> listener) {
        udb(context, "user.getVoiceHotline", new RequestParams(), listener);
    }

    /**
     * 注册（callerCode "0"）或重置忘记的密码（callerCode "1"）
     */
    public static void setPassword(Context context, String phoneNum, String smsCode, String password, String callerCode, IHttpRequestListener<UserResetPswRes> listener) {
        // The code, the new password and the flow code travel together in one post, so this call
        // does not depend on an earlier checkSmsCode call made through this class.
        RequestParams params = new RequestParams();
        params.put("phoneNumber", phoneNum);
        params.put("smsCode", smsCode);
        params.put("password", password);
        params.put("callerCode", callerCode);
        udb(context, "user.setPassword", params, listener);
    }

    /**
     * 修改密码（已登录）
     */
    public static void modifyPassword(Context context, String oldPwd, String newPwd, IHttpRequestListener<Boolean> listener) {
        // Carries only the old and new passwords, with no phone number or user id.
        RequestParams params = new RequestParams();
        params.put("oldPwd", oldPwd);
        params.put("newPwd", newPwd);
        udb(context, "user.modifyPassword", params, listener);
    }

    /**
     * 帐号 + 密码获取 access token
     */
    public static void getAccessToken(Context context, String phoneNum, String password, IHttpRequestListener<UserAccessTokenRes> listener) {
        // Uses the key phone, not mobile or phoneNumber as the other login calls do.
        RequestParams params = new RequestParams();
        params.put("phone", phoneNum);
        params.put("password", password);
        // Unlike every other account call, this posts to the UDB auth URL instead of the UDB bus
        // URL, which is why it cannot go through udb.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexUdbAuthUrl(), "user.getAccessToken", params, listener);
    }

    /**
     * 用户信息; accessToken is the one just issued (the request's own token field may still be empty)
     */
    public static void getUserInfo(Context context, String accessToken, IHttpRequestListener<UserInfoRes> listener) {
        // This is the only call here that sends a token itself, under the key token; no other
        // method in this class puts a token parameter.
        RequestParams params = new RequestParams();
        params.put("token", accessToken);
        udb(context, "user.getUserInfo", params, listener);
    }

    /**
     * 自己的 IM 帐号（含 IM 登录令牌）
     */
    public static void getImAccount(Context context, IHttpRequestListener<UserIMAccountRes> listener) {
        // The IM calls carry the im. method prefix but still go to the UDB bus through udb. This
        // one takes no id, unlike getUserImAccount and getDocImAccount.
        udb(context, "im.getImAccount", new RequestParams(), listener);
    }

    /**
     * 患者（用户）的 IM 帐号
     */
    public static void getUserImAccount(Context context, Long usId, IHttpRequestListener<UserIMAccountRes> listener) {
        // usId is a boxed Long and is put without a null check, unlike the optional parameters
        // further down, which are skipped when null.
        RequestParams params = new RequestParams();
        params.put("usId", usId);
        udb(context, "im.getUserImAccount", params, listener);
    }

    /**
     * 医生的 IM 帐号
     */
    public static void getDocImAccount(Context context, Long docId, IHttpRequestListener<UserIMAccountRes> listener) {
        // Same response type as getUserImAccount; only the key docId and the method name differ.
        RequestParams params = new RequestParams();
        params.put("docId", docId);
        udb(context, "im.getDocImAccount", params, listener);
    }

    /**
     * 身份审核状态
     */
    public static void getAuditStatus(Context context, IHttpRequestListener<AcResultRes> listener) {
        // Equivalent to calling rest with doctor.getAuditResult, written out in full. The server
        // is the REST bus, not UDB, although the method sits among the account calls.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "doctor.getAuditResult", new RequestParams(), listener);
    }

    /**
     * 身份审核不通过的原因（JSON 数组文本）
     */
    public static void getAuditFailReasons(Context context, IHttpRequestListener<String> listener) {
        // The listener gets the reasons as raw String text, so parsing the JSON array is left to
        // the caller.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "doctor.getAuditFailReasons", new RequestParams(), listener);
    }

    /**
     * Posts user.logout with no parameters; nothing in this method clears tokens held on the
     * device.
     */
    public static void userLogout(Context context, IHttpRequestListener<Boolean> listener) {
        udb(context, "user.logout", new RequestParams(), listener);
    }

    /**
     * 产品信息
     */
    public static void getProdInfo(Context context, IHttpRequestListener<AboutMsgRes> listener) {
        // The response type comes from the a1 menu package, but the request still goes to the UDB
        // bus, not the REST bus.
        udb(context, "user.getProdInfo", new RequestParams(), listener);
    }

    /**
     * 医生基本信息（个人中心、首页）
     */
    public static void getDocBaseInfo(Context context, IHttpRequestListener<DocBaseInfoRes> listener) {
        // Goes to the REST bus like the doctor.* calls routed through rest.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "doctor.getBaseInfo", new RequestParams(), listener);
    }

    /**
     * 个人中心的服务导航
     */
    public static void getNaviConfig(Context context, IHttpRequestListener<NaviConfigRes> listener) {
        // Has a user.* method name, yet is posted to the REST bus URL rather than through udb; the
        // URL, not the name prefix, decides which server answers.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "user.getNaviConfig", new RequestParams(), listener);
    }

    /**
     * 提现记录的第 page 页
     */
    public static void getWithdrawList(Context context, int page, int pageSize, IHttpRequestListener<?> listener) {
        // page and pageSize are put as ints with no range check, so whether the first page is 0 or
        // 1 is for the server to decide.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        rest(context, "doctor.getWithdrawList", params, listener);
    }

    /**
     * 医生某项咨询服务的开通状态与价格（consType 为 UserEnums.ConsType 的 codeName）
     */
    public static void getConsBiz(Context context, String consType, IHttpRequestListener<?> listener) {
        // consType is sent exactly as given; nothing here checks that it is a ConsType codeName.
        RequestParams params = new RequestParams();
        params.put("consType", consType);
        rest(context, "doctor.getConsBiz", params, listener);
    }

    /**
     * 开启(NORMAL)/关闭(PAUSE)一项咨询服务；consPrice 为空时价格不变
     */
    public static void saveConsBiz(Context context, String consType, String dcbStatus, String consPrice, IHttpRequestListener<?> listener) {
        RequestParams params = new RequestParams();
        params.put("consType", consType);
        params.put("dcbStatus", dcbStatus);
        // Only a null consPrice is left out. An empty string is still sent as consPrice, so to
        // keep the price unchanged pass null, not "".
        if (consPrice != null) {
            params.put("consPrice", consPrice);
        }
        rest(context, "doctor.saveConsBiz", params, listener);
    }

    /**
     * 数据字典（如 CONS_PT_PRICE 图文咨询价格档位）：JSON 数组串
     */
    public static void getEnumList(Context context, String enumType, IHttpRequestListener<?> listener) {
        // enumType picks the dictionary, for example CONS_PT_PRICE, and the listener receives its
        // JSON array text.
        RequestParams params = new RequestParams();
        params.put("enumType", enumType);
        rest(context, "system.getEnumList", params, listener);
    }

    /**
     * 我的个性化服务
     */
    public static void getIndividualServiceList(Context context, IHttpRequestListener<?> listener) {
        // Sends no page or pageSize, unlike getWithdrawList.
        rest(context, "doctor.getIndividualServiceList", new RequestParams(), listener);
    }

    /**
     * 一项个性化服务
     */
    public static void getIndividualService(Context context, String dcbId, IHttpRequestListener<?> listener) {
        // dcbId is a String here, while ids such as usId and docId above are Long. The same dcbId
        // is used by saveIndividualService and deleteIndividualService.
        RequestParams params = new RequestParams();
        params.put("dcbId", dcbId);
        rest(context, "doctor.getIndividualService", params, listener);
    }

    /**
     * 新建（dcbId 为空）或修改一项个性化服务；frequencyPriceList 为 JSON 数组串
     */
    public static void saveIndividualService(Context context, String dcbId, String serviceName, String serviceIntroduction,
                                             String frequencyPriceList, IHttpRequestListener<?> listener) {
        RequestParams params = new RequestParams();
        // A null dcbId omits the key, which is the new-service case. Any non-null value, even an
        // empty string, is sent as dcbId.
        if (dcbId != null) {
            params.put("dcbId", dcbId);
        }
        params.put("serviceName", serviceName);
        params.put("serviceIntroduction", serviceIntroduction);
        params.put("frequencyPriceList", frequencyPriceList);
        rest(context, "doctor.saveIndividualService", params, listener);
    }

    /**
     * 删除一项个性化服务
     */
    public static void deleteIndividualService(Context context, String dcbId, IHttpRequestListener<?> listener) {
        RequestParams params = new RequestParams();
        params.put("dcbId", dcbId);
        rest(context, "doctor.deleteIndividualService", params, listener);
    }

    /**
     * 科室：parentId 为空时为一级科室，否则为它的子科室
     */
    public static void getSectionList(Context context, Long parentId, IHttpRequestListener<?> listener) {
        RequestParams params = new RequestParams();
        // With parentId null no key is sent, which is the top-level case. A value such as 12 is
        // sent as parentId=12 and asks for that section's children.
        if (parentId != null) {
            params.put("parentId", parentId);
        }
        rest(context, "system.getSectionList", params, listener);
    }

    /**
     * 我的擅长标签
     */
    public static void getGoodAtLabels(Context context, IHttpRequestListener<?> listener) {
        rest(context, "doctor.getGoodAtLabels", new RequestParams(), listener);
    }

    /**
     * 保存擅长标签（逗号分隔的全部标签）
     */
    public static void saveGoodAtLabels(Context context, String goodAtStrList, IHttpRequestListener<?> listener) {
        // All labels travel in one comma-separated string such as "a,b,c", passed as is and not
        // split or trimmed here.
        RequestParams params = new RequestParams();
        params.put("goodAtStrList", goodAtStrList);
        rest(context, "doctor.saveGoodAtLabels", params, listener);
    }

    /**
     * 删除一个擅长标签
     */
    public static void deleteGoodAtLabel(Context context, Long customerId, String goodAtStr, IHttpRequestListener<?> listener) {
        // Identifies one label by customerId and its text, instead of resending the full list as
        // saveGoodAtLabels does.
        RequestParams params = new RequestParams();
        params.put("customerId", customerId);
        params.put("goodAtStr", goodAtStr);
        rest(context, "doctor.deleteGoodAtLabel", params, listener);
    }

    /**
     * 上传头像（JPEG 的 Base64）
     */
    public static void uploadHeadPhoto(Context context, String photoBase64, IHttpRequestListener<?> listener) {
        // The Base64 text is put as one ordinary parameter, so the whole image travels inside the
        // request parameters as a string.
        RequestParams params = new RequestParams();
        params.put("headPhoto", photoBase64);
        rest(context, "doctor.uploadHeadPhoto", params, listener);
    }

    /**
     * 复诊咨询设置（平台套餐与自定义项）
     */
    public static void getRevisitSet(Context context, IHttpRequestListener<?> listener) {
        rest(context, "doctor.getRevisitSet", new RequestParams(), listener);
    }

    /**
     * 保存复诊咨询设置：dcbStatus 与 revisitSetList（JSON 数组串）
     */
    public static void saveRevisitSet(Context context, String dcbStatus, String revisitSetList, IHttpRequestListener<?> listener) {
        // Both values are sent together: dcbStatus as given, and revisitSetList as the JSON array
        // text built by the caller. Neither is checked here.
        RequestParams params = new RequestParams();
        params.put("dcbStatus", dcbStatus);
        params.put("revisitSetList", revisitSetList);
        rest(context, "doctor.saveRevisitSet", params, listener);
    }

    /**
     * Takes the listener as a raw type, so every wildcard-typed listener above can be passed on.
     * The annotation silences the raw and unchecked warnings this causes, and nothing here ties
     * the response class to the listener type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void rest(Context context, String method, RequestParams params, IHttpRequestListener listener) {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), method, params, listener);
    }

    /**
     * Typed helper for the UDB bus URL: T carries the listener's response type through unchanged,
     * so typed callers keep their compile-time check.
     */
    private static <T> void udb(Context context, String method, RequestParams params, IHttpRequestListener<T> listener) {
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexUdbBusUrl(), method, params, listener);
    }
}
