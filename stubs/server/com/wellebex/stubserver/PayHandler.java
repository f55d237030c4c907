/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Area "pay": stands in for billing. It issues a QR sign per channel and answers unpaid, always;
 * only test code can mark an order paid (StubServer.markOrderPaid, in-process).
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class PayHandler {

    /** Pay channels: ALIPAY 27, WECHAT 28 (PayChannelEnums). */
    static final int[] CHANNELS = {27, 28};

    static void register(Map<String, Operations.Op> ops) {
        ops.put("pay.getPayInfo", PayHandler::payInfo);
        ops.put("pay.getPayStatus", r -> status(order(r)));
    }

    static JSONObject order(Req r) {
        JSONObject o = r.state.find("orders", "orderId", r.needLong("orderId"));
        if (o == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "订单不存在");
        }
        return o;
    }

    static Object payInfo(Req r) {
        JSONObject order = order(r);
        if (order.getIntValue("payStatus") == 1) {
            throw new Req.Refusal(Req.REFUSED, "订单已支付");
        }
        JSONArray infos = new JSONArray();
        for (int c : CHANNELS) {
            JSONObject i = new JSONObject(true);
            i.put("channel", c);
            i.put("sign", r.state.base + "/payqr?orderId=" + order.get("orderId") + "&channel=" + c + "&sign=" + State.token());
            infos.add(i);
        }
        JSONObject o = new JSONObject(true);
        o.put("orderId", order.get("orderId"));
        o.put("payInfos", infos);
        return o;
    }

    static JSONObject status(JSONObject order) {
        JSONObject o = new JSONObject(true);
        o.put("orderId", order.get("orderId"));
        o.put("payStatus", order.getIntValue("payStatus"));
        o.put("preChargeAmount", order.get("amount"));
        return o;
    }

    /** Test-only: marks an order paid. False when there is no such unpaid order. */
    static boolean markPaid(State s, long orderId) {
        JSONObject o = s.find("orders", "orderId", orderId);
        if (o == null || o.getIntValue("payStatus") == 1) {
            return false;
        }
        o.put("payStatus", 1);
        // The doctor learns it by IM: 700/REFERRAL {rtId} for a referral (bizType 1002),
        // 750/CONS_DYNAMIC {ctId} for a group consultation (2001).
        JSONObject doctor = s.find("accounts", "docId", o.get("docId"));
        boolean referral = o.getIntValue("bizType") == 1002;
        JSONObject data = new JSONObject(true);
        data.put(referral ? "rtId" : "ctId", o.get(referral ? "rtId" : "ctId"));
        ImBridge.custom(doctor.getString("imAccount"), referral ? "700" : "750", referral ? "REFERRAL" : "CONS_DYNAMIC",
                data, "订单" + o.get("orderId") + "已支付");
        JSONObject t = s.find(referral ? "referrals" : "groupConsults", referral ? "rtId" : "ctId", o.get(referral ? "rtId" : "ctId"));
        if (t != null && ReferralHandler.status(s, t) == 2) {
            ReferralHandler.sentPush(s, t, referral ? "新的转诊" : "新的会诊邀请",
                    "您收到患者" + t.getString("patName") + (referral ? "的转诊申请" : "的会诊邀请"));
        }
        return true;
    }
}
