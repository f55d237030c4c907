/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * The operation registry: each area's handler registers its operations by name (the `method` field).
 *
 * Protocol (DESIGN.md 5): POST to any path but /upload, /files/, /outbox, /admin/, /lbs, /im/ (the app's
 * bus URLs /rest, /udb, /auth, /pay ... all land here), form-encoded UTF-8 or multipart (a file part is
 * stored and its field holds the file's URL). Fields: method, token, usId, hosId, appVersion,
 * deviceType, and the operation's own. Answer: HTTP 200 {"code","msg","data","total","serverTime"}.
 * code "0" ok; "401" session gone (log in again); "403" image verification, data {verifyType:"CommonImage",
 * verifyValue:<the refused method>}; "409" message to show; "400" missing/bad field; "404" not found;
 * "410" refused by a rule (wrong code/password, phone (not) registered, ...). msg is the text to show.
 * [auth] = needs the token of a logged-in session (else "401"); [X] = the data is a list of X.
 *
 * | method                    | fields                                                    | data (result bean: fields)                           |
 * |---------------------------|-----------------------------------------------------------|------------------------------------------------------|
 * | system.getSysParam        | paramCode (SystemEnums.ParamCode); hosId for SELECT_HOS_AREACODE | SysParamRes: paramCode, paramName, paramValue, paramRemark; SELECT_HOS_AREACODE → paramValue = the hospital's area code, paramName = its name |
 * | system.getSysParamByNo    | paramNo_1 ("1000")                                        | SysParamRes + detailName (min. withdraw, yuan)       |
 * | system.getDynamicConfig   | updateTime (ms, optional)                                 | [SysParamRes] dynamic params changed since           |
 * | system.getUpgradeInfo     | version (else appVersion is used)                         | UpgradeMsgRes: status ("0" normal = STATUS_NORMAL, "2" optional, "1" forced), version, url, desc, fileName |
 * | main.getAdvertise         | position ("splash" default, "home", "referral")           | [BannerInfoRes] in effect, by priority desc          |
 * | main.getNaviConfig        | –                                                         | [NaviConfigRes] of the home grid: appCode, title, img |
 * | user.getNaviConfig        | [auth]                                                    | [NaviConfigRes] service icons + dcbStatus of the doctor's service (consBiz; "NOTHING" unset) |
 * | user.getProdInfo          | –                                                         | AboutMsgRes                                          |
 * | user.getImageCode         | imageCodeType ("CommonImage")                             | String: Base64 PNG of 4 digits (one per token)       |
 * | user.checkImageCode       | imageCodeType, interceptUrl (= 403's verifyValue), code   | true; false wrong (the picture is spent: fetch anew) |
 * | user.sendLoginSmsCode     | mobile (registered)                                       | true; 6-digit code to GET /outbox?phone=             |
 * | user.sendLoginVoiceCode   | mobile (registered)                                       | true; 4-digit code to the outbox                     |
 * | user.smsLogin             | mobile, smsCode                                           | UserAccessTokenRes: accessToken, refreshToken, expiresIn (s), usId, imAccount, imToken; ends the account's other sessions |
 * | user.getAccessToken       | phone, password                                           | UserAccessTokenRes (password login)                  |
 * | user.getLoginCount        | [auth]                                                    | UserLoginCountRes: usId, loginCount, firstLogin      |
 * | user.getUserInfo          | [auth]                                                    | UserInfoRes: usId, docId, mobileNum, userName, userSex ("M"/"F"), role |
 * | user.logout               | [auth]                                                    | true; the token is dead afterwards                   |
 * | user.sendRegSmsCode       | phoneNum (not registered)                                 | true                                                 |
 * | user.getRegProtocol       | callerCode                                                | UserRegProRes: code ("100" ok), regProtocol          |
 * | user.sendSmsCode          | phoneNumber, callerCode ("0" register: new phone; "1" forgotten password: registered) | true |
 * | user.sendVoiceCode        | phoneNumber, callerCode                                   | true                                                 |
 * | user.checkSmsCode         | phoneNumber, smsCode                                      | true (the code stays valid for setPassword)          |
 * | user.getVoiceHotline      | –                                                         | UserVoiceHotlineRes: hotline                         |
 * | user.setPassword          | phoneNumber, smsCode, password, passwordConfirm (opt), callerCode "0" register / "1" reset | UserResetPswRes: usId, phone, flag; reset ends the account's sessions |
 * | user.modifyPassword       | [auth] oldPwd, newPwd (token or userToken)                | true                                                 |
 * | im.getImAccount           | [auth]                                                    | UserIMAccountRes: usId, imAccount (accid), imToken (IM login token) |
 * | im.getUserImAccount       | usId (patient's)                                          | UserIMAccountRes without imToken                     |
 * | im.getDocImAccount        | docId                                                     | UserIMAccountRes without imToken                     |
 * | doctor.getBaseInfo        | [auth]                                                    | DocBaseInfoRes (licenseStatus = auditStatus; qrCodeContent; storeUpNum, likeNum from docFollows) |
 * | doctor.updateDcbStatus    | [auth] dcbStatus ("NORMAL" / "PAUSE")                     | true; 410 when the service is STOPPED or FREEZE      |
 * | doctor.getIdentityInfo    | [auth]                                                    | DocIdentityInfoRes + licenceUrl, auditStatus ("" none, "2" waiting, "1" passed, "0" refused) |
 * | doctor.saveIdentityInfo   | [auth] name, hosId, consParentSectId, consSonSectId, mediLevel (1-5), goodAtLabel ("a,b" or JSON array), sectPhoneAreaNo, sectPhoneNo, resume, headPhoto (opt) | DocIdentityInfoRes; needs the licence first; → auditStatus "2" |
 * | doctor.uploadLicence      | [auth] licencePic (Base64 JPEG, or a file part), applyFlag | true; applyFlag=true with identity on file → "2"   |
 * | doctor.getLicenceInfo     | [auth]                                                    | UserLicenceRes: texturePath, expression (refusal reason), auditStatus |
 * | doctor.getAuditResult     | [auth]                                                    | AcResultRes: acResult (1 passed, 2 not), auditStatus |
 * | doctor.getAuditFailReasons| [auth]                                                    | String: JSON array of reasons                        |
 * | pay.getPayInfo            | orderId                                                   | PayInfoVoRes: orderId, payInfos [{channel 27/28, sign}] |
 * | pay.getPayStatus          | orderId                                                   | {orderId, payStatus (0 unpaid, 1 paid), preChargeAmount} |
 * | patient.getStored         | [auth] patId                                              | PatStoredRes (patient + the doctor's hosName, docName, sectName) |
 * | consult.getDetail         | [auth] consId, consType                                   | ConsulationDetailRes (the doctor's own; times in ms; nowTime) |
 * | referral.getDocDetail     | [auth] docId                                              | ReferralDocDetailRes                                 |
 * | doctor.updateIntroduce    | [auth] introduce                                          | true; the doctor's resume (summary) is the text      |
 * | doctor.getTitleShownList  | –                                                         | String: JSON array [{title_code, title_name}]        |
 * | doctor.getMyIncome        | [auth]                                                    | DocIncomeRes: canCash, totalIncome (yuan)            |
 * | doctor.queryBindCard      | [auth]                                                    | [DocBindCardRes]: bankCardNo, bankOpenName           |
 * | doctor.withdraw           | [auth] amount (fen)                                       | true; 410 under the minimum (param 1000, yuan), over the balance, or no bound card |
 * | doctor.getIncomeDetailList| [auth] page, pageSize                                     | DocIncomeDetailListRes: incomeList [{patName, date, money}], pageTotalRow, currentPage |
 * | doctor.getWithdrawList    | [auth] page, pageSize                                     | DocWithdrawListRes: withdrawList [DocWithdrawRes, yuan], pageTotalRow, currentPage; newest first |
 * | doctor.getConsBiz         | [auth] consType (UserEnums.ConsType codeName)             | DocConsBizRes: consType, dcbStatus ("NOTHING" never opened), consPrice, totalIncome, introductionUrl, openIntrUrl (consIntros) |
 * | doctor.saveConsBiz        | [auth] consType, dcbStatus (NORMAL / PAUSE), consPrice (yuan, opt) | true; 410 when the service or the doctor is STOPPED / FREEZE, or price <= 0 |
 * | system.getEnumList        | enumType (CONS_PT_PRICE)                                  | String: JSON array [{code, name}]                    |
 * | doctor.getIndividualServiceList | [auth]                                          | [IndividualServiceRes]: dcbId, serviceName, serviceIntroduction, lowestFrequency, lowestServicePrice, frequencyPriceList |
 * | doctor.getIndividualService | [auth] dcbId (own)                                      | IndividualServiceRes                                 |
 * | doctor.saveIndividualService | [auth] dcbId (opt: new), serviceName, serviceIntroduction, frequencyPriceList (JSON [{dcbsId?, serviceNum, serviceDays, servicePrice}], 1-3) | IndividualServiceRes; 410 when a row is not > 0 |
 * | doctor.deleteIndividualService | [auth] dcbId (own)                                    | String: the dcbId                                    |
 * | system.getSectionList     | parentId (opt)                                            | [SectionRes]: conSectId, name (first level without parentId) |
 * | doctor.getGoodAtLabels    | [auth]                                                    | [GoodAtLabelRes]: customerId (docId), goodAtStr      |
 * | doctor.saveGoodAtLabels   | [auth] goodAtStrList ("a,b"; each <= 10 chars)            | [GoodAtLabelRes] the doctor's labels now             |
 * | doctor.deleteGoodAtLabel  | [auth] customerId (own docId), goodAtStr                  | [GoodAtLabelRes]; 404 when not the doctor's label    |
 * | doctor.uploadHeadPhoto    | [auth] headPhoto (Base64 JPEG)                            | DocHeadPhotoRes: headPhotoUrl (stored file); the doctor's head photo |
 * | doctor.getRevisitSet      | [auth]                                                    | DocRevisitRes: dcbId, dcbStatus (NOTHING unset), photoTextPrice, revisitSetList [DocRevisitSetRes: dcbsId, revisitTimes, revisitUnit PACKAGE/CUSTOM, revisitPrice, checkedStatus] |
 * | doctor.saveRevisitSet     | [auth] dcbStatus (NORMAL/PAUSE), revisitSetList (JSON array as above) | DocRevisitRes; 410 when none chosen while NORMAL, or a chosen item lacks times 1-99 / price > 0 |
 * | im.upload (path /upload)  | file (multipart)                                          | String: the file's URL (as any POST /upload)         |
 *
 * Other paths: POST /upload (raw body, ?name=x.jpg, or multipart) → data = URL; GET /files/<name>;
 * GET /outbox?phone=<phone | image | image:<token>> → data = latest {phone, kind, code, text, time};
 * GET /lbs and POST /im/send: the IM side (package im). /admin/<command>: tests only (StubServer).
 */
package com.wellebex.stubserver;

import java.util.HashMap;
import java.util.Map;

final class Operations {

    /** One operation: computes its answer (a bean, a list, a Req.Page, a scalar or null) from state and input. */
    interface Op {
        Object run(Req r);
    }

    static final Map<String, Op> OPS = new HashMap<>();

    static {
        SystemHandler.register(OPS);
        UserHandler.register(OPS);
        DoctorHandler.register(OPS);
        PayHandler.register(OPS);
        CareHandler.register(OPS);
        ProfileHandler.register(OPS);
    }

    static Object run(Req r) {
        String method = r.need("method");
        Op op = OPS.get(method);
        if (op == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "未知的接口：" + method);
        }
        return op.run(r);
    }
}
