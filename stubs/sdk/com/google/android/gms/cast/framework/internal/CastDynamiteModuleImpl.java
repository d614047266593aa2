package com.google.android.gms.cast.framework.internal;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (stubs/sdk) for Google Play services' side of the Cast framework, which the framework
 * (play-services-cast-framework, the real library) loads as a module and calls through its module
 * interfaces: the Cast context, its session manager with the cast-state and session listeners, and
 * the state of each session. A cast device is on the network (StandInCastDevice); a session with it
 * starts when StandInCastDevice.connect is called, as when the user picks it in the route chooser.
 * The interfaces are the framework 22.1.0's own (obfuscated names); each member says what it is.
 */
public final class CastDynamiteModuleImpl extends Binder implements com.google.android.gms.internal.cast.zzak {
    /**
     * The module's state is one per process, as Play services' is: the framework loads the module
     * anew for each call, and every copy works on the first one's state.
     */
    static volatile CastDynamiteModuleImpl instance;

    final SessionManagerImpl sessionManager = new SessionManagerImpl();
    CastOptions castOptions;
    final List<SessionImpl> sessions = new ArrayList<>();

    public CastDynamiteModuleImpl() {
        synchronized (CastDynamiteModuleImpl.class) {
            if (instance == null) instance = this;
        }
    }

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return this;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The module's version. */
    @Override
    public int zze() {
        return 233700000;
    }

    /** newCastContextImpl: the Cast context for these options and session providers. */
    @Override
    public com.google.android.gms.cast.framework.zzaj zzf(IObjectWrapper context, CastOptions options,
            com.google.android.gms.internal.cast.zzam router, Map providers) {
        instance.castOptions = options;
        return instance.new CastContextImpl();
    }

    /** newCastSessionImpl: Play services' half of a CastSession; the stand-in device does its work. */
    @Override
    public com.google.android.gms.cast.framework.zzam zzg(CastOptions options, IObjectWrapper session,
            com.google.android.gms.cast.framework.zzag connection) {
        return new CastSessionImpl();
    }

    /** newReconnectionServiceImpl: nothing to reconnect to. */
    @Override
    public com.google.android.gms.cast.framework.zzat zzh(IObjectWrapper service, IObjectWrapper a, IObjectWrapper b) {
        return new ReconnectionServiceImpl();
    }

    /** newSessionImpl: Play services' half of a Session, which keeps its state. */
    @Override
    public com.google.android.gms.cast.framework.zzaw zzi(String category, String sessionId,
            com.google.android.gms.cast.framework.zzbe session) {
        SessionImpl impl = instance.new SessionImpl(category, sessionId, session);
        instance.sessions.add(impl);
        return impl;
    }

    /** newFetchBitmapTaskImpl: images are not fetched (no artwork on the controllers). */
    @Override
    public com.google.android.gms.cast.framework.media.internal.zzh zzj(IObjectWrapper task,
            com.google.android.gms.cast.framework.media.internal.zzj progress, int a, int b, boolean c, long d, int e, int f, int g) {
        return new BitmapFetcher();
    }

    @Override
    public com.google.android.gms.cast.framework.media.internal.zzh zzk(IObjectWrapper context, IObjectWrapper task,
            com.google.android.gms.cast.framework.media.internal.zzj progress, int a, int b, boolean c, long d, int e, int f, int g) {
        return new BitmapFetcher();
    }

    /** The session the framework created for sessionId (its Play services half). */
    SessionImpl session(String sessionId) {
        for (SessionImpl s : sessions) {
            if (s.sessionId.equals(sessionId)) return s;
        }
        return null;
    }

    /** The Cast context: its route selector and session manager. */
    final class CastContextImpl extends Binder implements com.google.android.gms.cast.framework.zzaj {
        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The merged route selector: the receiver application's cast category. */
        @Override
        public Bundle zze() {
            return new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(castOptions.getReceiverApplicationId()))
                    .build().asBundle();
        }

        /** The discovery manager. */
        @Override
        public com.google.android.gms.cast.framework.zzaq zzf() {
            return new DiscoveryManagerImpl();
        }

        @Override
        public com.google.android.gms.cast.framework.zzay zzg() {
            return sessionManager;
        }

        /** The application's visibility listener. */
        @Override
        public void zzh(com.google.android.gms.cast.framework.zzae listener) {
        }

        /** setReceiverApplicationId. */
        @Override
        public void zzi(String applicationId, Map providers) {
        }
    }

    /** The session manager: the cast state, the current session and their listeners. */
    final class SessionManagerImpl extends Binder implements com.google.android.gms.cast.framework.zzay {
        final List<com.google.android.gms.cast.framework.zzao> castStateListeners = new ArrayList<>();
        final List<com.google.android.gms.cast.framework.zzba> sessionListeners = new ArrayList<>();
        /** The stand-in device is on the network: not connected until a session starts. */
        int castState = CastState.NOT_CONNECTED;
        SessionImpl current;

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** getCastState. */
        @Override
        public int zze() {
            return castState;
        }

        /** getCurrentSession: the framework's Session object. */
        @Override
        public IObjectWrapper zzf() throws android.os.RemoteException {
            return current == null ? ObjectWrapper.wrap(null) : current.session.zzc();
        }

        /** The session manager's own wrapper. */
        @Override
        public IObjectWrapper zzg() {
            return ObjectWrapper.wrap(this);
        }

        /** addCastStateListener. */
        @Override
        public void zzh(com.google.android.gms.cast.framework.zzao listener) {
            castStateListeners.add(listener);
        }

        /** addSessionManagerListener. */
        @Override
        public void zzi(com.google.android.gms.cast.framework.zzba listener) {
            sessionListeners.add(listener);
        }

        /** endCurrentSession(stopCasting). */
        @Override
        public void zzj(boolean stopCasting, boolean unused) {
            SessionImpl session = current;
            if (session == null) return;
            try {
                for (com.google.android.gms.cast.framework.zzba l : new ArrayList<>(sessionListeners)) l.zzd(session.session.zzc());
                session.state = SessionImpl.DISCONNECTING;
                session.session.zzd(stopCasting);
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
        }

        /** removeCastStateListener. */
        @Override
        public void zzk(com.google.android.gms.cast.framework.zzao listener) {
            castStateListeners.remove(listener);
        }

        /** removeSessionManagerListener. */
        @Override
        public void zzl(com.google.android.gms.cast.framework.zzba listener) {
            sessionListeners.remove(listener);
        }

        /** startSession(extras): sessions start from the device (StandInCastDevice.connect). */
        @Override
        public void zzm(Bundle extras) {
        }

        void setCastState(int state) {
            castState = state;
            try {
                for (com.google.android.gms.cast.framework.zzao l : new ArrayList<>(castStateListeners)) l.zzc(state);
            } catch (android.os.RemoteException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Play services' half of a Session: its state, and the session listeners it tells. */
    final class SessionImpl extends Binder implements com.google.android.gms.cast.framework.zzaw {
        static final int CONNECTING = 1, CONNECTED = 2, DISCONNECTING = 3, DISCONNECTED = 4, SUSPENDED = 5;
        final String category;
        final String sessionId;
        /** The framework's Session (start, end, its wrapper). */
        final com.google.android.gms.cast.framework.zzbe session;
        int state = DISCONNECTED;

        SessionImpl(String category, String sessionId, com.google.android.gms.cast.framework.zzbe session) {
            this.category = category;
            this.sessionId = sessionId;
            this.session = session;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int zze() {
            return 0;
        }

        @Override
        public int zzf() {
            return 0;
        }

        /** This half's wrapper, which the framework hands back when it creates its CastSession half. */
        @Override
        public IObjectWrapper zzg() {
            return ObjectWrapper.wrap(this);
        }

        /** getCategory. */
        @Override
        public String zzh() {
            return category;
        }

        /** getSessionId. */
        @Override
        public String zzi() {
            return sessionId;
        }

        /** notifyFailedToResumeSession. */
        @Override
        public void zzj(int error) throws android.os.RemoteException {
            ended();
            for (com.google.android.gms.cast.framework.zzba l : listeners()) l.zze(session.zzc(), error);
        }

        /** notifyFailedToStartSession. */
        @Override
        public void zzk(int error) throws android.os.RemoteException {
            ended();
            for (com.google.android.gms.cast.framework.zzba l : listeners()) l.zzh(session.zzc(), error);
        }

        /** notifySessionEnded. */
        @Override
        public void zzl(int error) throws android.os.RemoteException {
            ended();
            for (com.google.android.gms.cast.framework.zzba l : listeners()) l.zzc(session.zzc(), error);
        }

        /** notifySessionResumed. */
        @Override
        public void zzm(boolean wasSuspended) throws android.os.RemoteException {
            state = CONNECTED;
            sessionManager.current = this;
            for (com.google.android.gms.cast.framework.zzba l : listeners()) l.zzf(session.zzc(), wasSuspended);
            sessionManager.setCastState(CastState.CONNECTED);
        }

        /** notifySessionStarted. */
        @Override
        public void zzn(String sessionId) throws android.os.RemoteException {
            state = CONNECTED;
            sessionManager.current = this;
            for (com.google.android.gms.cast.framework.zzba l : listeners()) l.zzi(session.zzc(), sessionId);
            sessionManager.setCastState(CastState.CONNECTED);
        }

        /** notifySessionSuspended. */
        @Override
        public void zzo(int reason) throws android.os.RemoteException {
            state = SUSPENDED;
            for (com.google.android.gms.cast.framework.zzba l : listeners()) l.zzk(session.zzc(), reason);
        }

        /** isConnected. */
        @Override
        public boolean zzp() {
            return state == CONNECTED;
        }

        /** isConnecting. */
        @Override
        public boolean zzq() {
            return state == CONNECTING;
        }

        /** isDisconnected. */
        @Override
        public boolean zzr() {
            return state == DISCONNECTED;
        }

        /** isDisconnecting. */
        @Override
        public boolean zzs() {
            return state == DISCONNECTING;
        }

        /** isResuming. */
        @Override
        public boolean zzt() {
            return false;
        }

        /** isSuspended. */
        @Override
        public boolean zzu() {
            return state == SUSPENDED;
        }

        /** Starts the framework's session: onSessionStarting, then its start (the device connects). */
        void start(Bundle routeInfo) throws android.os.RemoteException {
            state = CONNECTING;
            sessionManager.current = this;
            sessionManager.setCastState(CastState.CONNECTING);
            for (com.google.android.gms.cast.framework.zzba l : listeners()) l.zzj(session.zzc());
            session.zzf(routeInfo);
            session.zzh(routeInfo);
        }

        private void ended() {
            state = DISCONNECTED;
            if (sessionManager.current == this) {
                sessionManager.current = null;
                sessionManager.setCastState(CastState.NOT_CONNECTED);
            }
        }

        private List<com.google.android.gms.cast.framework.zzba> listeners() {
            return new ArrayList<>(sessionManager.sessionListeners);
        }
    }

    /** Play services' half of a CastSession: the stand-in device's session does the work. */
    static final class CastSessionImpl extends Binder implements com.google.android.gms.cast.framework.zzam {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void zze(boolean a, int b) {
        }

        @Override
        public void zzf(com.google.android.gms.cast.ApplicationMetadata metadata, String status, String sessionId, boolean wasLaunched) {
        }

        @Override
        public void zzg(int error) {
        }

        @Override
        public void zzh(Bundle bundle) {
        }

        @Override
        public void zzi(com.google.android.gms.common.ConnectionResult result) {
        }

        @Override
        public void zzj(int reason) {
        }
    }

    static final class DiscoveryManagerImpl extends Binder implements com.google.android.gms.cast.framework.zzaq {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public IObjectWrapper zze() {
            return ObjectWrapper.wrap(this);
        }
    }

    static final class ReconnectionServiceImpl extends Binder implements com.google.android.gms.cast.framework.zzat {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int zze(android.content.Intent intent, int flags, int startId) {
            return android.app.Service.START_NOT_STICKY;
        }

        @Override
        public IBinder zzf(android.content.Intent intent) {
            return null;
        }

        @Override
        public void zzg() {
        }

        @Override
        public void zzh() {
        }
    }

    static final class BitmapFetcher extends Binder implements com.google.android.gms.cast.framework.media.internal.zzh {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public android.graphics.Bitmap zze(android.net.Uri uri) {
            return null;
        }
    }
}
