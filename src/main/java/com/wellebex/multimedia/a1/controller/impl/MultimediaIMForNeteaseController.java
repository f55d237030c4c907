/*
 * Singleton IM controller built on the NIM SDK. init keeps the application context, configures and
 * starts the SDK, and registers three observers. Received messages go through onReceive, which
 * caches them, turns them into app entities with toEntity, stores them through MessageUtils, opens
 * or closes the calling screen for video events, and dispatches them to the message callbacks;
 * revokes go through onRevoked, and a kick-out reaches the online-status callbacks. Sends build an
 * IMMessage, upload first for local images and audio, cache the message by uuId and report through
 * the send callback. The bounded uuId cache, filled by sends, history pages and receipts, is what
 * revokeMessage looks up, and sending, login results and received messages all read the context
 * that only init sets.
 */
package com.wellebex.multimedia.a1.controller.impl;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.HistoryResult;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.wellebex.R;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.multimedia.a1.listener.MutimediaFileUploadListener;
import com.wellebex.multimedia.a1.callback.MultimediaIMLoginCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMMessageCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMOnlineStatusCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMRevokeCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaPullHistoryCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaRevokeMessageCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;
import com.wellebex.multimedia.a1.controller.IMultimediaIMController;
import com.wellebex.multimedia.a1.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;
import com.wellebex.multimedia.a1.entity.local.LocationMessageEntity;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.a1.entity.local.TextMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TipMessageEntity;
import com.wellebex.multimedia.a1.utils.MessageUtils;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.IMRequestManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * IM 控制器的实现，使用网易云信 SDK（com.netease.nimlib）。收到的消息转成本地实体，存到本地消息库
 * （MessageUtils.saveCustomMessage：通知、角标与列表刷新事件），再交给登记的界面回调。
 */
public class MultimediaIMForNeteaseController implements IMultimediaIMController {

    /** Sent and received messages kept by uuId, so a revoke can name its message. */
    private static final int MESSAGE_CACHE_SIZE = 500;
    /** A video invitation older than this opens no calling screen (the same rule as its storage). */
    private static final long VIDEO_NOTICE_VALID_MS = 60 * 15 * 1000L;

    /**
     * Created on the first getInstance call and kept for the process. The constructor is private,
     * so getInstance is the only way to obtain one.
     */
    private static MultimediaIMForNeteaseController instance;

    /**
     * Application context set by init, and null before it. String lookups, uploads, notifications
     * and the custom parser lookup all read it.
     */
    private Context context;
    /**
     * Reflective parser method, looked up on the first custom message and then reused. It stays
     * null after a failed lookup, so the lookup is tried again for each later custom message.
     */
    private Method customParser;
    /**
     * Copy-on-write lists let a callback add or remove callbacks while a list is being iterated
     * for dispatch, without a ConcurrentModificationException. Each loop sees the list as it was
     * when the loop started.
     */
    private final List<MultimediaIMOnlineStatusCallBack> onlineStatusCallBacks = new CopyOnWriteArrayList<>();
    private final List<MultimediaIMMessageCallBack> messageCallBacks = new CopyOnWriteArrayList<>();
    private final List<MultimediaIMRevokeCallBack> revokeCallBacks = new CopyOnWriteArrayList<>();
    /**
     * Maps uuId to IMMessage in insertion order. It is wrapped so that puts from sends, history
     * pages and receipts, and gets from revokeMessage, are synchronized.
     */
    private final Map<String, IMMessage> messages = Collections.synchronizedMap(new LinkedHashMap<String, IMMessage>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, IMMessage> eldest) {
            // Called after each put. Once a put makes the size 501, the earliest inserted uuId is
            // dropped, so revoking that message then fails with RES_NOT_FOUND. A put for a uuId
            // already present replaces the value without moving it, so that message can still be
            // the first evicted.
            return size() > MESSAGE_CACHE_SIZE;
        }
    });

    /**
     * The SDK hands received messages over in batches; each one is processed in list order.
     */
    private final Observer<List<IMMessage>> receiveObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> list) {
            for (IMMessage message : list) {
                onReceive(message);
            }
        }
    };

    private final Observer<IMMessage> revokeObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            onRevoked(message);
        }
    };

    private final Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            // Only KICKOUT is passed on; every other status change, including a plain logout, is
            // ignored here.
            if (status == StatusCode.KICKOUT) {
                for (MultimediaIMOnlineStatusCallBack callBack : onlineStatusCallBacks) {
                    callBack.onIMLogout();
                }
            }
        }
    };

    private MultimediaIMForNeteaseController() {
    }

    /**
     * Synchronized so that two threads making the first call at once still share a single
     * instance.
     */
    public static synchronized MultimediaIMForNeteaseController getInstance() {
        if (instance == null) {
            instance = new MultimediaIMForNeteaseController();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // The application context is kept rather than the caller's, so the singleton holds no
        // Activity. The caller's context is used only if it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SDKOptions options = new SDKOptions();
        // The SDK's app key is taken from the package name.
        options.appKey = this.context.getPackageName();
        options.serverConfig = new ServerAddresses();
        // The IM server's LBS lives beside the push server of the app's server settings.
        options.serverConfig.lbs = WellebexServerManager.getWellebexPushServer() + "/lbs";
        NIMClient.init(this.context, null, options);
        // Passing true registers each observer. No call in this class passes false, so the
        // observers stay registered for the life of the singleton.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(revokeObserver, true);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, true);
    }

    @Override
    public void login(final Context context, final MultimediaIMLoginCallBack callBack) {
        // Asks the backend for this user's IM account and token, and continues to login with them
        // only when both are non-empty. Otherwise the callback gets the generic login-fail text,
        // or the backend's message when the request itself fails.
        IMRequestManager.getImAccount(context, new IHttpRequestListener<UserIMAccountRes>() {
            @Override
            public void onSuccess(UserIMAccountRes res, List<UserIMAccountRes> resList, String message) {
                if (res == null || TextUtils.isEmpty(res.getImAccount()) || TextUtils.isEmpty(res.getImToken())) {
                    loginResult(callBack, false, context.getString(R.string.wellebex_im_login_fail));
                    return;
                }
                login(res.getImAccount(), res.getImToken(), callBack);
            }

            @Override
            public void onFail(String code, String message) {
                loginResult(callBack, false, message);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void login(String imAccount, String imToken, final MultimediaIMLoginCallBack callBack) {
        // The server settings may have changed since init: the LBS follows them as they are now.
        com.netease.nimlib.NimSdkContext.getOptions().serverConfig.lbs = WellebexServerManager.getWellebexPushServer() + "/lbs";
        // Failure results carry the login-fail string, with the SDK error code in parentheses when
        // onFailed is called. These handlers read the context field, so init must have run first.
        NIMClient.getService(AuthService.class).login(new LoginInfo(imAccount, imToken)).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                loginResult(callBack, true, "");
            }

            @Override
            public void onFailed(int code) {
                loginResult(callBack, false, context.getString(R.string.wellebex_im_login_fail) + "(" + code + ")");
            }

            @Override
            public void onException(Throwable exception) {
                loginResult(callBack, false, context.getString(R.string.wellebex_im_login_fail));
            }
        });
    }

    /**
     * Null-safe, so either login method may be called without a callback.
     */
    private static void loginResult(MultimediaIMLoginCallBack callBack, boolean success, String message) {
        if (callBack != null) {
            callBack.onResult(success, message);
        }
    }

    @Override
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
        // Clearing the cache means a message sent or received before logout can no longer be
        // revoked through revokeMessage.
        messages.clear();
    }

    @Override
    public boolean isLogin() {
        // Only the LOGINED status counts; connecting or logging in still reports false.
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    @Override
    public String getAccount() {
        return com.netease.nimlib.NimSdkContext.getAccount();
    }

    @Override
    public void addOnlineStatusCallBack(MultimediaIMOnlineStatusCallBack callBack) {
        // The contains check makes a repeated add a no-op. A callback registered twice is still
        // called once per event, and one remove takes it out.
        if (!onlineStatusCallBacks.contains(callBack)) {
            onlineStatusCallBacks.add(callBack);
        }
    }

    @Override
    public void removeOnlineStatusCallBack(MultimediaIMOnlineStatusCallBack callBack) {
        onlineStatusCallBacks.remove(callBack);
    }

    @Override
    public void addMessageCallBack(MultimediaIMMessageCallBack callBack) {
        if (!messageCallBacks.contains(callBack)) {
            messageCallBacks.add(callBack);
        }
    }

    @Override
    public void removeMessageCallBack(MultimediaIMMessageCallBack callBack) {
        messageCallBacks.remove(callBack);
    }

    @Override
    public void addRevokeCallBack(MultimediaIMRevokeCallBack callBack) {
        if (!revokeCallBacks.contains(callBack)) {
            revokeCallBacks.add(callBack);
        }
    }

    @Override
    public void removeRevokeCallBack(MultimediaIMRevokeCallBack callBack) {
        revokeCallBacks.remove(callBack);
    }

    // ------------------------------------------------------------------ send

    @Override
    public void sendTextMessage(String account, String text, Map<String, Object> remoteExtension, MultimediaSendMessageCallBack callBack) {
        // The message is built for a one-to-one session. toEntity runs before send, so the entity
        // already has the uuId and time of the local message.
        IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
        message.setRemoteExtension(remoteExtension);
        send(message, toEntity(message), callBack);
    }

    @Override
    public void sendImageMessage(final String account, final String filePath, final Map<String, Object> remoteExtension,
                                 final MultimediaSendMessageCallBack callBack) {
        // Used only if the upload fails, so the failure callback gets an entity with the local
        // path, side and session. It has no uuId or time because no IM message exists yet.
        final ImageMessageEntity local = new ImageMessageEntity();
        local.setLocalPath(filePath);
        local.setContent(context.getString(R.string.wellebex_message_type_image));
        local.setMessageSourceType(MessageEnums.MessageSourceType.RIGHT);
        local.setSessionId(account);
        // The upload's content type is image/jpeg for every file.
        upload(filePath, "image/jpeg", local, callBack, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String url, List<String> list, String message) {
                // Decoding with inJustDecodeBounds reads only the image header, which gives width
                // and height without loading pixels. If the file cannot be decoded, the sizes come
                // back as -1.
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, bounds);
                // The size sent is the file's byte length, which File.length gives as 0 if the
                // file is gone.
                sendImage(account, url, bounds.outWidth, bounds.outHeight, new File(filePath).length(), filePath,
                        remoteExtension, callBack);
            }

            @Override
            public void onFail(String code, String message) {
                // Upload failures reach the send callback with code -1 and no throwable; the
                // upload's own code and message are not passed on.
                failed(callBack, local, -1, null);
            }
        });
    }

    @Override
    public void sendImageUrlMessage(String account, String imageUrl, Map<String, Object> remoteExtension, MultimediaSendMessageCallBack callBack) {
        // With only a URL, width, height and size go out as 0 and no local path is kept.
        sendImage(account, imageUrl, 0, 0, 0, null, remoteExtension, callBack);
    }

    private void sendImage(String account, String url, int width, int height, long size, String localPath,
                           Map<String, Object> remoteExtension, MultimediaSendMessageCallBack callBack) {
        // The keys url, w, h and size are the ones toEntity reads back, so a sent image maps to an
        // ImageMessageEntity with these values. For example, a 640 by 480 picture produces w 640
        // and h 480.
        Map<String, Object> attach = new HashMap<>();
        attach.put("url", url);
        attach.put("w", width);
        attach.put("h", height);
        attach.put("size", size);
        IMMessage message = MessageBuilder.createMessage(account, SessionTypeEnum.P2P, MsgTypeEnum.image,
                context.getString(R.string.wellebex_message_type_image), new JSONObject(attach).toString());
        message.setRemoteExtension(remoteExtension);
        // The cast relies on toEntity turning the image type into an ImageMessageEntity. The local
        // path is added afterwards because toEntity only sees the IM message.
        ImageMessageEntity entity = (ImageMessageEntity) toEntity(message);
        entity.setLocalPath(localPath);
        send(message, entity, callBack);
    }

    @Override
    public void sendAudioMessage(final String account, String filePath, final long duration, final Map<String, Object> remoteExtension,
                                 final MultimediaSendMessageCallBack callBack) {
        // As with images, this entity is reported only when the upload fails.
        final AudioMessageEntity local = new AudioMessageEntity();
        local.setUri(filePath);
        local.setDuration(duration);
        local.setContent(context.getString(R.string.wellebex_message_type_audio));
        local.setMessageSourceType(MessageEnums.MessageSourceType.RIGHT);
        local.setSessionId(account);
        upload(filePath, "audio/amr", local, callBack, new IHttpRequestListener<String>() {
            @Override
            public void onSuccess(String url, List<String> list, String message) {
                Map<String, Object> attach = new HashMap<>();
                attach.put("url", url);
                // The duration goes under dur, the key that toEntity reads into the audio entity's
                // duration.
                attach.put("dur", duration);
                IMMessage audio = MessageBuilder.createMessage(account, SessionTypeEnum.P2P, MsgTypeEnum.audio,
                        context.getString(R.string.wellebex_message_type_audio), new JSONObject(attach).toString());
                audio.setRemoteExtension(remoteExtension);
                send(audio, toEntity(audio), callBack);
            }

            @Override
            public void onFail(String code, String message) {
                failed(callBack, local, -1, null);
            }
        });
    }

    /**
     * Uploads a picture (referral and consultation records); the listener hears its URL with the
     * object handed in, else the failure.
     */
    public void uploadFile(final String filePath, final Object object, final MutimediaFileUploadListener listener) {
        try {
            // The upload is labelled image/jpeg, and the listener gets the URL together with the
            // object handed in. A failure thrown while starting the upload, such as from a null
            // path, goes to onException with the path instead.
            IMRequestManager.uploadFile(context, new File(filePath), "image/jpeg", new IHttpRequestListener<String>() {
                @Override
                public void onSuccess(String url, List<String> list, String message) {
                    listener.onSuccess(url, object);
                }

                @Override
                public void onFail(String code, String message) {
                    listener.onFiled(message);
                }
            });
        } catch (Exception e) {
            listener.onException(filePath, e);
        }
    }

    /**
     * Only exceptions thrown while starting the upload become send failures here, with the
     * exception attached. Later upload failures arrive through the listener's onFail.
     */
    private void upload(String filePath, String contentType, BaseCustomMessageEntity local,
                        MultimediaSendMessageCallBack callBack, IHttpRequestListener<String> listener) {
        try {
            IMRequestManager.uploadFile(context, new File(filePath), contentType, listener);
        } catch (Exception e) {
            failed(callBack, local, -1, e);
        }
    }

    @Override
    public void sendCustomMessage(String account, BaseCustomMessageEntity entity, Map<String, Object> remoteExtension,
                                  MultimediaSendMessageCallBack callBack) {
        // The entity's content becomes the message text and toJsonString becomes the attachment.
        // The new message's uuId and time are copied back before sending, so the caller's entity
        // matches the cache key and can later be revoked by uuId.
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, entity.getContent(), entity.toJsonString());
        message.setRemoteExtension(remoteExtension);
        message.setPushContent(entity.getPushContent());
        entity.setUuId(message.getUuid());
        entity.setTime(message.getTime());
        entity.setSessionId(account);
        entity.setMessageSourceType(MessageEnums.MessageSourceType.RIGHT);
        // A null extension leaves whatever extension the entity already carried.
        if (remoteExtension != null) {
            entity.setRemoteExtension(remoteExtension);
        }
        send(message, entity, callBack);
    }

    @SuppressWarnings("unchecked")
    private void send(final IMMessage message, final BaseCustomMessageEntity entity, final MultimediaSendMessageCallBack callBack) {
        // Cached before sending, so the message can be revoked while the send is pending, and a
        // failed send stays in the cache too.
        messages.put(message.getUuid(), message);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // The entity's time is read again from the message after success, so the callback
                // sees the time the message holds at that point.
                entity.setTime(message.getTime());
                if (callBack != null) {
                    callBack.onSuccess(entity);
                }
            }

            @Override
            public void onFailed(int code) {
                failed(callBack, entity, code, null);
            }

            @Override
            public void onException(Throwable exception) {
                failed(callBack, entity, -1, exception);
            }
        });
    }

    /**
     * Null-safe, so every send may be made without a callback.
     */
    private static void failed(MultimediaSendMessageCallBack callBack, BaseCustomMessageEntity entity, int code, Throwable throwable) {
        if (callBack != null) {
            callBack.onFail(entity, code, throwable);
        }
    }

    // ------------------------------------------------------------------ history, revoke

    @Override
    @SuppressWarnings("unchecked")
    public void pullMessageHistory(String account, final long beforeTime, int limit, final MultimediaPullHistoryCallBack callBack) {
        // Each message of the page is cached so it can be revoked, then converted. Messages that
        // toEntity cannot map are left out, so the list can be shorter than limit even while
        // hasMore is true.
        NIMClient.getService(MsgService.class).pullMessageHistory(account, SessionTypeEnum.P2P, beforeTime, limit)
                .setCallback(new RequestCallback<HistoryResult>() {
                    @Override
                    public void onSuccess(HistoryResult result) {
                        List<MultimediaChatMsgEntity<Object>> list = new ArrayList<>();
                        // The page comes newest first; the list shows oldest first.
                        List<IMMessage> page = new ArrayList<>(result.getMessages());
                        Collections.reverse(page);
                        for (IMMessage message : page) {
                            messages.put(message.getUuid(), message);
                            BaseCustomMessageEntity entity = toEntity(message);
                            if (entity != null) {
                                list.add(new MultimediaChatMsgEntity<Object>(entity.getMessageSourceType(), detailType(entity),
                                        entity, entity.getTime(), entity.getUuId()));
                            }
                        }
                        // hasMore and the result's time pass straight through for the caller's
                        // next request. callBack is called without a null check, so it must be
                        // given.
                        callBack.onGetHistoryMessage(list, result.hasMore(), result.getTime());
                    }

                    @Override
                    public void onFailed(int code) {
                        // A failure reports an empty page with hasMore false and the same
                        // beforeTime, so a caller that pages until hasMore is false stops here.
                        callBack.onGetHistoryMessage(new ArrayList<MultimediaChatMsgEntity<Object>>(), false, beforeTime);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // Exceptions are treated as a failure; the code passed is not used.
                        onFailed(-1);
                    }
                });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void revokeMessage(BaseCustomMessageEntity entity, final MultimediaRevokeMessageCallBack callBack) {
        // Only cached messages can be revoked. A null entity, an unknown uuId or a uuId evicted
        // from the cache gets RES_NOT_FOUND without asking the SDK. callBack is used without a
        // null check, so it must be given.
        IMMessage message = entity == null ? null : messages.get(entity.getUuId());
        if (message == null) {
            callBack.onFail(com.netease.nimlib.sdk.ResponseCode.RES_NOT_FOUND);
            return;
        }
        NIMClient.getService(MsgService.class).revokeMessage(message).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                callBack.onSuccess();
            }

            @Override
            public void onFailed(int code) {
                callBack.onFail(code);
            }

            @Override
            public void onException(Throwable exception) {
                callBack.onException(exception);
            }
        });
    }

    // ------------------------------------------------------------------ receive

    private void onReceive(IMMessage message) {
        // Caching comes before the mapping, so even a message with no app entity can be revoked by
        // uuId.
        messages.put(message.getUuid(), message);
        BaseCustomMessageEntity entity = toEntity(message);
        if (entity == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        MessageUtils.saveCustomMessage(context, notificationManager, entity, false);
        // Only incoming messages open or close the calling screen. An invitation opens it while it
        // is no more than 15 minutes (900,000 ms) old: one sent 10 minutes ago opens it, one sent
        // 20 minutes ago does not. A cancel or break notice closes it.
        if (message.getDirect() == MsgDirectionEnum.In) {
            if (entity instanceof VideoInNoticeMessageEntity
                    && System.currentTimeMillis() - entity.getTime() <= VIDEO_NOTICE_VALID_MS) {
                MessageUtils.operationVideo(context, true, (VideoInNoticeMessageEntity) entity);
            } else if (entity instanceof VideoCancelMessageEntity || entity instanceof VideoBreakMessageEntity) {
                MessageUtils.operationVideo(context, false, null);
            }
        }
        // Storage and video handling run before any callback sees the message. For each callback,
        // the first matching class in this chain decides the method, and any entity not matched
        // goes to onGetCustomMessage.
        for (MultimediaIMMessageCallBack callBack : messageCallBacks) {
            if (entity instanceof TextMessageEntity) {
                callBack.onGetTextMessage((TextMessageEntity) entity);
            } else if (entity instanceof ImageMessageEntity) {
                callBack.onGetImageMessage((ImageMessageEntity) entity);
            } else if (entity instanceof AudioMessageEntity) {
                callBack.onGetAudioMessage((AudioMessageEntity) entity);
            } else if (entity instanceof LocationMessageEntity) {
                callBack.onGetLocationMessage((LocationMessageEntity) entity);
            } else if (entity instanceof TipMessageEntity) {
                callBack.onGetTipMessage((TipMessageEntity) entity);
            } else {
                callBack.onGetCustomMessage(entity);
            }
        }
    }

    private void onRevoked(IMMessage message) {
        // The revoked message leaves the cache, so a second revoke of it fails with RES_NOT_FOUND.
        messages.remove(message.getUuid());
        BaseCustomMessageEntity entity = toEntity(message);
        // A kind that toEntity cannot map still produces a notice: a bare entity with the common
        // fields, so callbacks always get an entity.
        if (entity == null) {
            entity = new BaseCustomMessageEntity();
            fillCommon(entity, message);
        }
        // revokeId carries the withdrawn message's uuId, which is also the entity's own uuId here.
        entity.setRevokeId(message.getUuid());
        // The same entity object goes first to every message callback and then to every revoke
        // callback.
        for (MultimediaIMMessageCallBack callBack : messageCallBacks) {
            callBack.onGetRevokeMessage(entity);
        }
        for (MultimediaIMRevokeCallBack callBack : revokeCallBacks) {
            callBack.onRevoke(entity);
        }
    }

    /**
     * The app's entity of an IM message; null for a kind the app does not know (or a custom
     * message whose event and classType map to no entity).
     */
    BaseCustomMessageEntity toEntity(IMMessage message) {
        BaseCustomMessageEntity entity;
        JSONObject attach = parseJson(message.getAttachStr());
        MsgTypeEnum type = message.getMsgType();
        if (type == MsgTypeEnum.text) {
            entity = new TextMessageEntity();
            entity.setContent(message.getContent());
        } else if (type == MsgTypeEnum.tip) {
            entity = new TipMessageEntity();
            entity.setContent(message.getContent());
        } else if (type == MsgTypeEnum.image) {
            ImageMessageEntity image = new ImageMessageEntity();
            // optString with a null default gives null rather than an empty string when url is
            // missing.
            image.setImageUrl(attach.optString("url", null));
            image.setMd5(attach.optString("md5", null));
            // Missing w, h or size read as 0.
            image.setWidth(attach.optInt("w"));
            image.setHeight(attach.optInt("h"));
            image.setSize(attach.optLong("size"));
            image.setContent(context.getString(R.string.wellebex_message_type_image));
            entity = image;
        } else if (type == MsgTypeEnum.audio) {
            AudioMessageEntity audio = new AudioMessageEntity();
            audio.setUri(attach.optString("url", null));
            audio.setDuration(attach.optLong("dur"));
            audio.setContent(context.getString(R.string.wellebex_message_type_audio));
            entity = audio;
        } else if (type == MsgTypeEnum.location) {
            LocationMessageEntity location = new LocationMessageEntity();
            // Missing lng or lat read as NaN, the optDouble default.
            location.setLongitude(attach.optDouble("lng"));
            location.setLatitude(attach.optDouble("lat"));
            location.setMemo(attach.optString("title", null));
            location.setContent(context.getString(R.string.wellebex_message_type_location));
            entity = location;
        } else if (type == MsgTypeEnum.custom) {
            String classType = attach.optString("classType", null);
            // A missing event reads as 0 and a missing classType as null; both are still handed to
            // the parser.
            int event = attach.optInt("event");
            // fields sit in a data object, or flat beside classType and event (SchedulingMessageEntity, AssistantMessageEntity)
            JSONObject data = attach.optJSONObject("data");
            // With a data object, the parser gets only that object's JSON; without one, it gets
            // the whole attachment, classType and event included. For example,
            // {"classType":"a","event":1,"data":{"k":2}} hands over {"k":2}.
            entity = parseCustom(classType, event, (data == null ? attach : data).toString());
            if (entity == null) {
                return null;
            }
            // Set after parsing, so these values from the attachment replace whatever the parser
            // put in.
            entity.setClassType(classType);
            entity.setEvent(event);
            // The parser's content wins; only a null content falls back to the IM message's text.
            if (entity.getContent() == null) {
                entity.setContent(message.getContent());
            }
        } else {
            return null;
        }
        // Common fields are filled last for every mapped kind.
        fillCommon(entity, message);
        return entity;
    }

    /**
     * The fields every kind shares: ids, time, side, and what the remote extension says of the
     * consultation (classType, orderId, patId, dcbId).
     */
    private static void fillCommon(BaseCustomMessageEntity entity, IMMessage message) {
        entity.setUuId(message.getUuid());
        entity.setTime(message.getTime());
        entity.setSessionId(message.getSessionId());
        entity.setPushContent(message.getPushContent());
        // Tip messages sit in the centre. Other messages go on the right when sent by this account
        // (Out) and on the left when received.
        if (message.getMsgType() == MsgTypeEnum.tip) {
            entity.setMessageSourceType(MessageEnums.MessageSourceType.CENTER);
        } else {
            entity.setMessageSourceType(message.getDirect() == MsgDirectionEnum.Out
                    ? MessageEnums.MessageSourceType.RIGHT : MessageEnums.MessageSourceType.LEFT);
        }
        Map<String, Object> extension = message.getRemoteExtension();
        // A missing extension becomes an empty map, so the entity always carries one and the
        // lookups below never meet a null map.
        if (extension == null) {
            extension = new HashMap<>();
        }
        entity.setRemoteExtension(extension);
        // Extension values fill only fields that are still empty, so values set by the custom
        // parser or the attachment are kept.
        if (entity.getClassType() == null && extension.get("classType") != null) {
            entity.setClassType(String.valueOf(extension.get("classType")));
        }
        if (TextUtils.isEmpty(entity.getOrderId()) && extension.get("orderId") != null) {
            entity.setOrderId(String.valueOf(extension.get("orderId")));
        }
        if (entity.getPatId() == 0 && extension.get("patId") != null) {
            try {
                // The value is parsed from its text: "123" gives 123, while "abc" or "12.0" throws
                // and leaves 0.
                entity.setPatId(Long.parseLong(String.valueOf(extension.get("patId"))));
            } catch (NumberFormatException e) {
                // not a patient id: left 0
            }
        }
        if (entity.getDcbId() == null && extension.get("dcbId") != null) {
            entity.setDcbId(String.valueOf(extension.get("dcbId")));
        }
    }

    /**
     * The custom message parser is the class the string resource wellebex_im_custom_parser names
     * (its static parserCustomMessage(classType, event, data)).
     */
    private BaseCustomMessageEntity parseCustom(String classType, int event, String data) {
        // The class named by the resource is loaded and its method looked up on first use, then
        // reused; the method is invoked statically with a null receiver. Any failure returns null,
        // and toEntity then drops the message. This covers a missing class or method, an exception
        // in the parser, or a result that is not a BaseCustomMessageEntity.
        try {
            if (customParser == null) {
                Class<?> parser = Class.forName(context.getString(com.wellebex.nim.R.string.wellebex_im_custom_parser));
                customParser = parser.getMethod("parserCustomMessage", String.class, int.class, String.class);
            }
            return (BaseCustomMessageEntity) customParser.invoke(null, classType, event, data);
        } catch (Exception e) {
            return null;
        }
    }

    private static JSONObject parseJson(String json) {
        // Null, empty or malformed text gives an empty object, never null.
        if (!TextUtils.isEmpty(json)) {
            try {
                return new JSONObject(json);
            } catch (Exception e) {
                // not JSON: no attachment fields
            }
        }
        return new JSONObject();
    }

    /**
     * Used for history pages. Entities of any other class, custom ones included, map to NONE.
     */
    private static MessageDetailType detailType(BaseCustomMessageEntity entity) {
        if (entity instanceof TextMessageEntity) {
            return MessageDetailType.TEXT;
        } else if (entity instanceof ImageMessageEntity) {
            return MessageDetailType.PIC;
        } else if (entity instanceof AudioMessageEntity) {
            return MessageDetailType.AUDIO;
        } else if (entity instanceof TipMessageEntity) {
            return MessageDetailType.TIP;
        } else if (entity instanceof LocationMessageEntity) {
            return MessageDetailType.LOCATION;
        }
        return MessageDetailType.NONE;
    }
}
