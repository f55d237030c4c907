package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;

/**
 * Stands in for the Agora video SDK's engine (io.agora.rtc, not served by any registry; there is
 * no video device or cloud here). Joining a channel succeeds through the handler on the main
 * looper; remote users come and go through remoteUserJoined/remoteUserLeft, which a test calls.
 */
public class RtcEngine {

    private static RtcEngine current;

    private final IRtcEngineEventHandler handler;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String channel;
    /** The camera in use: the front one until switchCamera. */
    private boolean frontCamera = true;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String vendorKey, IRtcEngineEventHandler handler) {
        current = new RtcEngine(handler);
        return current;
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }

    public int switchCamera() {
        frontCamera = !frontCamera;
        return 0;
    }

    public int joinChannel(String key, final String channelName, String optionalInfo, final int uid) {
        channel = channelName;
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onJoinChannelSuccess(channelName, uid, 0);
            }
        });
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return 0;
    }

    public int leaveChannel() {
        channel = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onLeaveChannel(null);
            }
        });
        return 0;
    }

    public static synchronized void destroy() {
        current = null;
    }

    /** Test hook: whether the engine in use films with the front camera. */
    public static synchronized boolean isFrontCamera() {
        return current != null && current.frontCamera;
    }

    /** Test hook: a remote user joined the current channel and its first frame arrived. */
    public static synchronized void remoteUserJoined(int uid) {
        if (current != null && current.channel != null) {
            current.handler.onUserJoined(uid, 0);
            current.handler.onFirstRemoteVideoDecoded(uid, 640, 480, 0);
        }
    }

    /** Test hook: a remote user left the current channel. */
    public static synchronized void remoteUserLeft(int uid) {
        if (current != null && current.channel != null) {
            current.handler.onUserOffline(uid, 0);
        }
    }
}
