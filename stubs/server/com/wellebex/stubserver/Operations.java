/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * The operation registry: each area's handler registers its operations by name (the `method` field).
 *
 * Protocol: POST to any path but /upload, /files/, /outbox, /admin/, /lbs, /im/ (the app's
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
 * | user.smsLogin             | mobile, smsCode                                           | UserAccessTokenRes: accessToken, refreshToken, expiresIn (s), usId, imAccount, imToken, docId; ends the account's other sessions |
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
 * | consult.getDetail         | [auth] consId, consType                                   | ConsulationDetailRes (the doctor's own; times in ms; nowTime; chiefComplaint, pics, docWords) |
 * | consult.receive           | [auth] consId, consType                                   | true; a waiting (NEW) consultation is taken: CONSULTING; 410 taken or ended |
 * | consult.reply             | [auth] consId, patId, type                                | true; the doctor's first reply: docFirstReplyTime, CONSULTING; 410 when ended |
 * | consult.getEndTypes       | [auth]                                                    | String: JSON [{code (ConsEndType), name}] (consEndTypes) |
 * | consult.finish            | [auth] consId, endType                                    | true; FINISH + finishTime, IM 1001 to the patient; 400 unknown endType, 410 ended |
 * | consult.poolIn            | [auth] consId, consType                                   | true; a TRIAGE consultation leaves the doctor: POOL_IN, IM 1001; 400 not triage, 410 ended |
 * | consult.getImButtons      | [auth] consId (opt), classType (without consId)           | [ImButtonRes {code, name, newFlag}] of the classType (imButtons); [] once ended |
 * | video.getRoomNo           | [auth] consId                                             | VideoRoomNoRes {roomNo (one per consultation), key}; 410 ended |
 * | commonPhrase.getList      | [auth] page, pageSize                                     | CommonPhrasePageListRes: totalRecord, list [{commonPhraseId, content, seq}] by seq |
 * | commonPhrase.addOrUpdate  | [auth] content, commonPhraseId (opt: change it)           | true; 409 same text exists                           |
 * | commonPhrase.delete       | [auth] commonPhraseId, page, pageSize                     | CommonPhrasePageListRes of the phrases left          |
 * | referral.getDocDetail     | [auth] docId                                              | ReferralDocDetailRes; + enableReferral, enableConsult, serviceFee of refDocBiz (ReferralHandler) |
 * | doctor.updateIntroduce    | [auth] introduce                                          | true; the doctor's resume (summary) is the text      |
 * | doctor.getTitleShownList  | –                                                         | String: JSON array [{title_code, title_name}]        |
 * | doctor.getMyIncome        | [auth]                                                    | DocIncomeRes: canCash, totalIncome (yuan)            |
 * | doctor.queryBindCard      | [auth]                                                    | [DocBindCardRes]: bankCardNo, bankOpenName           |
 * | doctor.withdraw           | [auth] amount (fen)                                       | true; 410 under the minimum (param 1000, yuan), over the balance, or no bound card |
 * | doctor.bindCard           | [auth] docId (own), cardNo (16-19 digits), idNo (15/18), mobileTel (11 digits) | DocBindCardRes: bankCardNo, bankOpenName; replaces the card bound before |
 * | doctor.getIncomeDetailList| [auth] page, pageSize                                     | DocIncomeDetailListRes: incomeList [{patName, date, money}], pageTotalRow, currentPage |
 * | doctor.getWithdrawList    | [auth] page, pageSize                                     | DocWithdrawListRes: withdrawList [DocWithdrawRes, yuan], pageTotalRow, currentPage; newest first |
 * | doctor.getConsBiz         | [auth] consType (UserEnums.ConsType codeName)             | DocConsBizRes: consType, dcbStatus ("NOTHING" never opened), consPrice, totalIncome, introductionUrl, openIntrUrl (consIntros) |
 * | doctor.saveConsBiz        | [auth] consType, dcbStatus (NORMAL / PAUSE), consPrice (yuan, opt) | true; 410 when the service or the doctor is STOPPED / FREEZE, or price <= 0 |
 * | system.getEnumList        | enumType CONS_PT_PRICE (ProfileHandler, enumLists; other types go on to the dictionary below) | String: JSON text [{enumCode, enumText}] |
 * | doctor.getIndividualServiceList | [auth]                                          | [IndividualServiceRes]: dcbId, serviceName, serviceIntroduction, lowestFrequency, lowestServicePrice, frequencyPriceList |
 * | doctor.getIndividualService | [auth] dcbId (own)                                      | IndividualServiceRes                                 |
 * | doctor.saveIndividualService | [auth] dcbId (opt: new), serviceName, serviceIntroduction, frequencyPriceList (JSON [{dcbsId?, serviceNum, serviceDays, servicePrice}], 1-3) | IndividualServiceRes; 410 when a row is not > 0 |
 * | doctor.deleteIndividualService | [auth] dcbId (own)                                    | String: the dcbId                                    |
 * | system.getSectionList     | parentId (opt)                                            | [SectionRes]: conSectId, name (first level without parentId) |
 * | system.getCityList        | provinceCode (blank: provinces)                           | [CityRes]: code, name (cities table by parentCode)   |
 * | system.getAreaList        | code                                                      | [CityRes]: the areas of that city                    |
 * | system.getHospitalList    | cityCode, areaCode (opt: whole city), page, pageSize      | HosListRes: hosList [{hosId, hosName}], total        |
 * | doctor.getGoodAtLabels    | [auth]                                                    | [GoodAtLabelRes]: customerId (docId), goodAtStr      |
 * | doctor.saveGoodAtLabels   | [auth] goodAtStrList ("a,b"; each <= 10 chars)            | [GoodAtLabelRes] the doctor's labels now             |
 * | doctor.deleteGoodAtLabel  | [auth] customerId (own docId), goodAtStr                  | [GoodAtLabelRes]; 404 when not the doctor's label    |
 * | doctor.uploadHeadPhoto    | [auth] headPhoto (Base64 JPEG)                            | DocHeadPhotoRes: headPhotoUrl (stored file); the doctor's head photo |
 * | doctor.getRevisitSet      | [auth]                                                    | DocRevisitRes: dcbId, dcbStatus (NOTHING unset), photoTextPrice, revisitSetList [DocRevisitSetRes: dcbsId, revisitTimes, revisitUnit PACKAGE/CUSTOM, revisitPrice, checkedStatus] |
 * | doctor.saveRevisitSet     | [auth] dcbStatus (NORMAL/PAUSE), revisitSetList (JSON array as above) | DocRevisitRes; 410 when none chosen while NORMAL, or a chosen item lacks times 1-99 / price > 0 |
 * | referral.getOutList      | [auth] page, pageSize                                     | ReferralListRes: totalRecord, list [ReferralDetailRes] the doctor opened, newest first |
 * | referral.getInList       | [auth] page, pageSize                                     | ReferralListRes: tickets sent to the doctor (status >= 2), with rrId, reqStatus |
 * | groupconsult.getOutList  | [auth] page, pageSize                                     | GroupConsulListRes: totalRecord, list [GroupConsultDetailRes] the doctor started |
 * | groupconsult.getInList   | [auth] page, pageSize                                     | GroupConsulListRes: consultations the doctor is invited to, with ctrId, reqStatus |
 * | referral.getHosGroups    | sectType (0 all, 1 with an audited doctor taking referrals, 2 taking consultations) | [ReferralHosGroupRes: groupId, groupName (province), memberCount, areaGroups [areaName (city), hospitals [hosId, hosName]]] |
 * | referral.getCityHosList  | [auth]                                                    | [ReferralCityRes: cityName, hospitals [hosId, hosName]] (address book) |
 * | referral.getHosDocList   | [auth] hosId, page, pageSize                              | [ReferralDocRes: docId, docName, docMidiLevel, docPht] audited doctors of the hospital; 404 no such hospital |
 * | referral.createReferral  | [auth] patInfo (JSON {patName, patSex, patAge, patPhoneNo}), toDoctors (JSON [{to_doc_id: [..]}]), diagnosis, conditionDesc, referralReason (+otherReason), validity, expectAdmTime (PRP_EXPECT_ADM_TIME), instructions, referralType | ReferralCreateRes: rtId, rtNo, createTime, expireTime; the ticket is sent at once (older wizard) |
 * | groupconsult.getSectionList | –                                                      | [ConsultSectionParentRes: conSectId1, conSectName1, childSect [conSectId2, conSectName2]] |
 * | groupconsult.getDocList  | [auth] hosIds, conSectId2s (comma lists, empty = all), page, pageSize | DocVoListRes: totalRecord, list [DocVoRes] audited doctors who take referrals/consultations (refDocBiz), not the asking one |
 * | referral.createTicket    | [auth] patName, patSex (1/2), patAge (0-120), patPhoneNo, patIdCardNo (opt), patPayType (opt), docIds (comma), referralType | OrderTicketRes: rtId, rtNo, createTime, payStatus (0 unpaid, 1 paid/none due), orderId, preChargeAmount (sum of the doctors' fees), channels; a draft ticket |
 * | groupconsult.createTicket| as referral.createTicket without referralType                | OrderTicketRes with ctId, ctNo                        |
 * | system.getEnumMap        | enumType (PRP_PAY_TYPE, PRP_REF_REASON, PRP_CRITICALITY, PRP_TKT_EXPIRE_TIME, PRP_CONS_EXPIRE_TIME, PRP_REFUSE_REASON) | {code: text} |
 * | referral.getInDetail     | [auth] rrId, rtId (the doctor's own request on a sent ticket) | ReferralDetailRes with rrId, reqStatus (1 pending, 2 accepted, 3 refused, 4 taken by another), rcpt* once accepted |
 * | referral.accept          | [auth] rrId, rtId, rcptAttendingDocName, rcptAdmissionDate, rcptContacts, rcptContactsPhoneNo, rcptRegistrationPlace, rcptTips, rcptAgreement | true; ticket status 3 accepted, other targets 4; 410 when already handled |
 * | referral.getOutDetail    | [auth] rtId (the doctor's own)                            | ReferralDetailRes: status, record, targets (toSummary), pay (orderId, payStatus, preChargeAmount), rcpt* once accepted |
 * | referral.cancel          | [auth] rtId                                               | true; status 5 cancelled; 410 once accepted/refused/cancelled |
 * | referral.getDynamicList  | [auth] rtId (creator or a target)                         | ReferralDynamicListRes: list [title, content, operator, createTime] newest first, total, isProcess |
 * | groupconsult.getDynamicList | [auth] ctId (creator or an invitee)                    | [ReferralDynamicRes] newest first                     |
 * | referral.submitOrder     | [auth] rtId, diagnosis (JSON array of {icdCode, icdName}), conditionDesc, referralReason (PRP_REF_REASON; "9" needs otherReason), criticality, validity (days), remark, treatPlan, treatSummary, illStability (opt) | OrderTicketRes; the ticket goes unpaid (1) with a fee due, else waiting (2); expireTime = now + validity |
 * | referral.updateField     | [auth] rtId, fieldName (conditionDesc, treatPlan, treatSummary, remark, otherReason), content | true; only before the ticket is sent |
 * | system.getEnumList       | enumType                                                  | String: JSON text [{enumCode, enumText}] of the dictionary |
 * | groupconsult.saveOrderInfo | [auth] ctId, diagnosis (JSON array), conditionDesc, purpose, validity (PRP_CONS_EXPIRE_TIME days) | OrderTicketRes with ctId; unpaid (1) with a fee due, else waiting (2) |
 * | referral.updatePatInfo   | [auth] rtId, patName, patSex, patAge, patPhoneNo, patIdCardNo, patPayType (PRP_PAY_TYPE), patAddress, medInsCardNo | true; only before the ticket is sent |
 * | referral.refuse          | [auth] rrId, rtId, refuseReason (PRP_REFUSE_REASON code)  | true; request refused (3); all targets refused → ticket refused (4) with refuseReasonDesc |
 * | groupconsult.getOutDetail| [auth] ctId (the doctor's own)                            | GroupConsultDetailRes with toDoctors [ConsTktRequestVO: docId, docName, hosName, sectName, conFee, ...] |
 * | groupconsult.getOpinion  | [auth] ctId, ctrId (for the sponsor or an invited doctor) | ConsultOpinionRes: opinion, consDiagnosis, docName (its author), createTime, receiveDocId/Name; {} before it is written |
 * | groupconsult.submitOpinion | [auth] ctId, ctrId, opinion, diagnosis (JSON array), recommendReferral (+receiveDocId) | true; once, by an accepted expert while the consultation runs (3); a recommended referral goes from the sponsor to the receiver, carrying the opinion (consOpinion) |
 * | groupconsult.getReport   | [auth] ctId (for the sponsor or an invited doctor)        | ConsultReportDetailRes: crId, content, docName, diagnosis, createTime; {} before it is written |
 * | groupconsult.submitReport| [auth] ctId, content, diagnosis (JSON array)              | true; once an opinion is in; the consultation finishes (4) |
 * | groupconsult.getPermission | [auth] ctId, ctrId (empty = the report)                 | {canWrite}: may the doctor write the opinion / report now |
 * | groupconsult.getInDetail | [auth] ctId, ctrId (the doctor's own invitation)           | GroupConsultDetailRes; status is the invitation's: 2 invited, 3 accepted, 6 refused |
 * | groupconsult.accept      | [auth] ctId, ctrId                                        | true; the consultation is in progress (3); 410 when already answered |
 * | groupconsult.refuse      | [auth] ctId, ctrId, refuseReason                          | true; all invitees refused → the consultation is refused (6) |
 * | patient.getDetail         | [auth] patId                                              | PatDetailRes: profile, relationId/docRemark (null when not my patient), tagList, mzEmrList, zhEmrList, patWordRecordVo |
 * | patient.getLabels         | [auth] patId                                              | [TagVoRes] the doctor's tags holding the patient     |
 * | patient.saveRemark        | [auth] relationId (mine), docRemark (<= 50)               | true                                                 |
 * | patient.delete            | [auth] relationId (mine)                                  | true; the patient leaves my patients and my tags     |
 * | patient.add               | [auth] patId (not mine; one pending request)              | true (verification request kept)                     |
 * | patient.getAllTags        | [auth] patId                                              | [TagVoRes] all my tags, checked = the patient has it |
 * | patient.updateTags        | [auth] patId, addTagIds, removeTagIds, addTagNames (comma or JSON) | [TagVoRes] the patient's tags; new names become tags |
 * | patient.getConsultedList  | [auth] page, pageSize                                     | PatConsultPagedRes {totalRecord, list}: patients of my consultations, isMyPat |
 * | patient.addMyPatient      | [auth] patId (not mine)                                   | true                                                 |
 * | patient.getStoredList     | [auth] page, pageSize, key (name part)                    | PatStoredListRes {totalRecord, list} of my patients  |
 * | patient.sendGroupMsg      | [auth] message (<= 200), groupId (tag ids), patIds (JSON) | true; 410 when the groups hold nobody                |
 * | tag.getList               | [auth] page, pageSize                                     | TagVoListRes {totalRecord, list}                     |
 * | tag.getMembers            | [auth] tagId (mine)                                       | [TagDetailRes]                                       |
 * | tag.addMembers            | [auth] tagId, patIds (JSON, my patients)                  | true                                                 |
 * | tag.removeMember          | [auth] tagId, patId                                       | true                                                 |
 * | tag.save                  | [auth] tagName (unique), tagId (rename) or patIds (new)   | TagVoRes                                             |
 * | article.getList           | [auth] source, page, pageSize                             | PatArticleListRes {totalRecord, list}, newest first  |
 * | article.delete            | [auth] articleId (mine)                                   | true                                                 |
 * | article.publish           | [auth] articleName, summary, content (the publish page's) | the article; listed first by article.getList         |
 * | consult.getDetailForPrescription | [auth] consId (mine)                               | ConsulationDetailRes + PATIENT_ID (IN/OUT), DOCTOR_ID, ATTACHMENT.files, BDT_PATIENT_CHILD_BASICINFO.BIRTHDAY |
 * | prescription.submitSummary| [auth] consId, drugList (JSON, 1-5), birthday, doctorId   | PrescriptionSummaryRes (result "1" pass, "2" a count not positive); kept as a pscript |
 * | prescription.submit       | [auth] patId, usId, consId, results, icdCodes, medList (JSON; 1-5 drugs) | PrescriptionSummaryRes; kept for prescription.getDetail |
 * | prescription.getPscript   | [auth] pscriptId (mine)                                   | PscriptVo: patName, items                            |
 * | prescription.getDetail    | [auth] accessVisitId, patId, batchNo                      | PrescriptionDetailRes: patName, drugs, diagnosis     |
 * | prescription.searchDrugs  | key (part of a name)                                      | [PrescriptionDrugsListRes]                           |
 * | prescription.getDrugDirectory | –                                                     | [PrescriptionDrugDirectoryRes] categories with items |
 * | prescription.getDrugsByType | drugTypeCode, page, pageSize                            | PrescriptionDrugSearchRes {totalRecord, list}        |
 * | prescription.getUsageConfig | –                                                       | String: JSON {drugUsages, drugFrequencys, drugUseRemarks} |
 * | prescription.getCommonDiseases | [auth]                                               | [PrescriptionDiagnosisListRes] icdCode, icdName      |
 * | prescription.searchDiseases | [auth] keyword (name part or code start)                | [PrescriptionDiagnosisListRes]                       |
 * | prescription.addDiagnosis | [auth] content (<= 30)                                    | PrescriptionDiagnosisListRes (catalogue's, else new ZDY...) |
 * | doctor.getCommentList     | [auth] page, pageSize                                     | {totalRecord, list: [DocCommentRes]} the doctor's comments, latest first |
 * | doctor.getRewardAccountList | [auth] status ("3" in pool; empty all), page, pageSize  | {totalRecord, list: [DctRewardAccountRes]}           |
 * | doctor.saveRewardAccount  | [auth] name, amount (> 0)                                 | true; joins the pool (status "3")                    |
 * | doctor.getRewardPool      | [auth]                                                    | DctRewardPoolRes: balance, dctRewardMissions [{missionDetail, nowNum "n/target", missionFinishFlag 1 done}] |
 * | doctor.getRewardReminder  | [auth]                                                    | [SysParamRes] the bonus explanation                  |
 * | doctor.getOnlineClinicHistory | [auth] page, pageSize                                 | {totalRecord, list: [DocOnlieUserRes]} finished online-clinic patients |
 * | doctor.getInviteRecord    | [auth]                                                    | DocInviteRecordRes: invited doctors per rank, mediLevel4Num 主任 .. mediLevel1Num 住院 |
 * | doctor.getOnlineQueue     | [auth] status (0 waiting, 1 taken by me)                  | [DocOnlieUserRes] oldest first                       |
 * | doctor.grabOnlinePatient  | [auth] regId (a waiting patient)                          | true; → status 1, the doctor's; 410 when already taken |
 * | doctor.getPrpDocBiz       | [auth]                                                    | PrpDocBizRes of refDocBiz: toggles, serviceFee, sectId/sectName, needSetupSect, canEnableConsult (audited) |
 * | doctor.savePrpDocBiz      | [auth] enableReferral, enableConsult (0/1), sectId, serviceFee | PrpDocBizRes; 410 not audited or price <= 0 with consultation on; 400 referral on without a section |
 * | doctor.getReferralSectList| [auth]                                                    | [ReferralSectionRes] second-level sections           |
 * | doctor.getConsultPriceList| [auth]                                                    | String "a,b,c" (yuan, param CONSULT_PRICE_LIST)      |
 * | doctor.getCooperationEntry| [auth]                                                    | ReferralEntryRes: prBanners [adPic] ('referral' banners), toCountNew / tiCountNew (own referrals / consultations accepted) |
 * | doctor.getSelectHosList   | [auth]                                                    | [DocHospitalVoRes] hospitals of the doctors in refDocBiz (not mine) |
 * | doctor.submitTriage       | [auth] sectId, degree (TRIAGE_ILL_LEVEL), summary, checkBody, disease, pastHistory, checking, treat, images, docIds (1-5), patId, consId | true; kept in triages |
 * | consult.getOrderList      | [auth] status (consStatus), consType, dcbId, patId, page, pageSize (empty: no filter) | {totalRecord, list: [ConsulationOrderRes]} consultations + check orders |
 * | consult.checkFail         | [auth] consId (a check order WAIT_CHECK), chkOpinion      | true; → CHECK_FAIL; 410 when already checked         |
 * | message.saveNotice        | [auth] noticeId (the doctor's), content                  | true                                                 |
 * | message.removeNotice      | [auth] noticeId                                           | true; 404 afterwards                                 |
 * | article.getShareInfo      | [auth] articleId                                          | MenuShareRes {title, content, url, imgUrl} of the banner (archiveId); 404 unknown |
 * | eimg.getPreEimg           | [auth] patId, sheetId, imgId, ytSheetId, hosId (empty/0: any), moduleSrcType, patName, startDate, endDate, subType (types, comma separated) | ReportEimgRes {id}; none: [] with msg "未查到该患者的影像" |
 * | eimg.getEimgUrl           | [auth] id                                                 | ReportEimgRes {id, url} the archive's viewer url     |
 * | emr.getMzInfo / emr.getZyInfo | [auth] patId, accessEmrId, accessVisitId (hosId, fb1) | EmrMzInfoRes / EmrZyInfoRes: the patEmrs row + its emrDetails; 404 no such record of the patient |
 * | cloudDisk.save            | [auth] objectId, patId, hosId, saveType                   | true; 409 the report is saved already (cloudDisk)    |
 * | consult.getChatRecord     | [auth] consId (own)                                       | OrderChatRecordRes: docName, patName, docHeadPhoto, chatList (chatRecords) |
 * | groupconsult.getRoom      | [auth] ctId (the initiator's, or an accepted invitation's; started) | ConsultationRoomRes: imChatroomId, participators [{docName, headPhoto, creatorFlag}], patient, diagnosis, purpose, creatorFlag, ctStatus, consReportStatus/consOpinionStatus (1 written), crId, ctrId |
 * | im.upload (path /upload)  | file (multipart)                                          | String: the file's URL (as any POST /upload)         |
 *
 * Other paths: POST /upload (raw body, ?name=x.jpg, or multipart) → data = URL; GET /files/<name>
 * (also each .html page the seed links there, as a plain page);
 * GET /outbox?phone=<phone | image | image:<token>> → data = latest {phone, kind, code, text, time};
 * GET /lbs and POST /im/send: the IM side (package im). /admin/<command>: tests only (StubServer).
 * Ticket dynamics by IM: 1000/REFERRAL {title, abstractxt, transDirection, rtId, rrId} and
 * 1000/CONS_DYNAMIC {.., consDirection, ctId, ctrId} (direction 1 own ticket, 2 sent to the doctor)
 * on accept, refuse, opinion (to the creator) and on sending, paying, report (to the targets).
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
        ReferralHandler.register(OPS);
        PatientHandler.register(OPS);
        DocWorkHandler.register(OPS);
        ConsultHandler.register(OPS);
        ProfileHandler.register(OPS);
        RecordHandler.register(OPS);
        ConsultRoomHandler.register(OPS);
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
