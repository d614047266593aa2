package com.google.android.gms.cast.framework.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (stubs/sdk) for a cast device on the network, with the Default Media Receiver running on it:
 * it keeps what was loaded, its position (advancing on the clock while playing) and its play state, and
 * answers the media channel's requests (LOAD, PLAY, PAUSE, SEEK, STOP, GET_STATUS) with MEDIA_STATUS
 * messages, as the receiver does. The framework's RemoteMediaClient talks to it through the Cast
 * client interface (com.google.android.gms.cast.zzr: sendMessage, setMessageReceivedCallbacks, ...);
 * its session is a CastSession whose connection is this device (Play services' device connection,
 * which needs Google Play services, is not here). connect() starts it as picking the device in the
 * route chooser does: through the framework's session manager, its listeners and cast state.
 */
public final class StandInCastDevice implements com.google.android.gms.cast.zzr {
    public static final String NAME = "Living Room TV";
    private static final String MEDIA_NAMESPACE = "urn:x-cast:com.google.cast.media";

    private static StandInCastDevice device;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Cast.MessageReceivedCallback> callbacks = new HashMap<>();
    private JSONObject media;
    private String playerState = "IDLE";
    private String idleReason;
    private int mediaSessionId;
    /** The position in seconds at positionAt (elapsed realtime, ms); it advances while PLAYING. */
    private double position;
    private long positionAt;

    /** The device, once connect() has been called. */
    public static StandInCastDevice current() {
        return device;
    }

    /**
     * Starts a cast session with the device, as choosing it in the cast dialog does: the framework's
     * session manager reports CONNECTING, onSessionStarting, then onSessionStarted and CONNECTED.
     * Call on the main thread once the app has its CastContext.
     */
    public static CastSession connect(Context context) {
        CastContext castContext = CastContext.getSharedInstance(context);
        CastDynamiteModuleImpl module = CastDynamiteModuleImpl.instance;
        if (device == null) device = new StandInCastDevice();
        String sessionId = "stand-in-session-" + (module.sessions.size() + 1);
        Session session = new Session(context.getApplicationContext(), castContext.getCastOptions(), sessionId, device);
        try {
            module.session(sessionId).start(new Bundle());
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
        return session;
    }

    /** The content id of what was loaded, or null. */
    public String contentId() {
        return media == null ? null : media.optString("contentId", null);
    }

    /** The playback position in milliseconds. */
    public long positionMs() {
        return Math.round(currentPosition() * 1000);
    }

    /** PLAYING, PAUSED, BUFFERING or IDLE, as the receiver reports it. */
    public String playerState() {
        return playerState;
    }

    private double currentPosition() {
        double at = position;
        if ("PLAYING".equals(playerState)) at += (SystemClock.elapsedRealtime() - positionAt) / 1000.0;
        double duration = media == null ? -1 : media.optDouble("duration", -1);
        return duration > 0 ? Math.min(at, duration) : at;
    }

    private void setPosition(double seconds) {
        position = seconds;
        positionAt = SystemClock.elapsedRealtime();
    }

    /** A request on the media channel, answered (later, as over the network) on the main thread. */
    private void receive(String namespace, String message) throws JSONException {
        JSONObject request = new JSONObject(message);
        long requestId = request.optLong("requestId", 0);
        String type = request.optString("type");
        switch (type) {
            case "LOAD":
                media = request.getJSONObject("media");
                mediaSessionId++;
                idleReason = null;
                setPosition(request.optDouble("currentTime", 0));
                playerState = request.optBoolean("autoplay", true) ? "PLAYING" : "PAUSED";
                break;
            case "PLAY":
                setPosition(currentPosition());
                if (media != null) playerState = "PLAYING";
                break;
            case "PAUSE":
                setPosition(currentPosition());
                if (media != null) playerState = "PAUSED";
                break;
            case "SEEK":
                if (request.has("currentTime")) setPosition(request.getDouble("currentTime"));
                if ("PLAYBACK_START".equals(request.optString("resumeState"))) playerState = "PLAYING";
                if ("PLAYBACK_PAUSE".equals(request.optString("resumeState"))) playerState = "PAUSED";
                break;
            case "STOP":
                setPosition(0);
                playerState = "IDLE";
                idleReason = "CANCELLED";
                media = null;
                break;
            default:
                break;
        }
        JSONObject status = new JSONObject().put("type", "MEDIA_STATUS").put("requestId", requestId).put("status", statusList());
        String reply = status.toString();
        Cast.MessageReceivedCallback callback = callbacks.get(namespace);
        if (callback != null) handler.post(() -> callback.onMessageReceived(null, namespace, reply));
    }

    private JSONArray statusList() throws JSONException {
        JSONArray list = new JSONArray();
        if (media == null && idleReason == null) return list;
        JSONObject status = new JSONObject()
                .put("mediaSessionId", mediaSessionId)
                .put("playbackRate", 1)
                .put("playerState", playerState)
                .put("currentTime", currentPosition())
                .put("supportedMediaCommands", 274447)
                .put("volume", new JSONObject().put("level", 1.0).put("muted", false));
        if (idleReason != null) status.put("idleReason", idleReason);
        if (media != null) status.put("media", media);
        list.put(status);
        return list;
    }

    // The Cast client interface (Cast.CastApi's calls as the framework's session and media client make them).

    /** getVolume. */
    @Override
    public double zza() {
        return 1.0;
    }

    /** getActiveInputState. */
    @Override
    public int zzb() {
        return Cast.ACTIVE_INPUT_STATE_UNKNOWN;
    }

    /** getStandbyState. */
    @Override
    public int zzc() {
        return Cast.STANDBY_STATE_UNKNOWN;
    }

    /** getApplicationMetadata. */
    @Override
    public com.google.android.gms.cast.ApplicationMetadata zzd() {
        return null;
    }

    /** connect. */
    @Override
    public Task zze() {
        return Tasks.forResult(null);
    }

    /** disconnect. */
    @Override
    public Task zzf() {
        return Tasks.forResult(null);
    }

    /** removeMessageReceivedCallbacks. */
    @Override
    public Task zzg(String namespace) {
        callbacks.remove(namespace);
        return Tasks.forResult(null);
    }

    /** sendMessage. */
    @Override
    public Task zzh(String namespace, String message) {
        if (!MEDIA_NAMESPACE.equals(namespace)) return Tasks.forResult(null);
        try {
            receive(namespace, message);
            return Tasks.forResult(null);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** setMessageReceivedCallbacks. */
    @Override
    public Task zzi(String namespace, Cast.MessageReceivedCallback callback) {
        callbacks.put(namespace, callback);
        return Tasks.forResult(null);
    }

    /** getApplicationStatus. */
    @Override
    public String zzj() {
        return "Default Media Receiver";
    }

    /** The connection listener. */
    @Override
    public void zzk(com.google.android.gms.cast.zzq listener) {
    }

    /** isMute. */
    @Override
    public boolean zzl() {
        return false;
    }

    @Override
    public boolean zzm() {
        return false;
    }

    @Override
    public com.google.android.gms.common.api.internal.ApiKey getApiKey() {
        return null;
    }

    /** The session with the device: its media client talks to the device's media channel. */
    static final class Session extends CastSession {
        private final StandInCastDevice device;
        private RemoteMediaClient remoteMediaClient;

        Session(Context context, CastOptions options, String sessionId, StandInCastDevice device) {
            super(context, CastMediaControlIntent.categoryForCast(options.getReceiverApplicationId()), sessionId, options, null, null);
            this.device = device;
        }

        @Override
        protected void start(Bundle routeInfo) {
            remoteMediaClient = new RemoteMediaClient(new com.google.android.gms.cast.internal.zzar(null));
            remoteMediaClient.zzs(device);
            remoteMediaClient.zzq();
            notifySessionStarted(getSessionId());
        }

        @Override
        protected void resume(Bundle routeInfo) {
            notifySessionResumed(false);
        }

        @Override
        protected void end(boolean stopCasting) {
            if (stopCasting) {
                try {
                    device.receive(MEDIA_NAMESPACE, "{\"type\":\"STOP\",\"requestId\":0}");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (remoteMediaClient != null) remoteMediaClient.zzs(null);
            remoteMediaClient = null;
            notifySessionEnded(0);
        }

        @Override
        public RemoteMediaClient getRemoteMediaClient() {
            return remoteMediaClient;
        }
    }
}
