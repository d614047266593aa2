/*
 * Calls DeviceSessionReporter.sendDeviceProperties again on resume, with null as the first
 * argument and itself as the second.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import app1001.common.domain.model.muid.SessionInfo;

public final class SessionStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * session and step start null and are not set by this class.
     */
    public SessionInfo session;
    public DeviceSessionReporter step;
    public int label;
    public Object result;
    public final DeviceSessionReporter owner;

    public SessionStepContinuation(DeviceSessionReporter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= 0x80000000;
        // The outcome is returned as is, with no Result wrapper and no suspension check.
        return this.owner.sendDeviceProperties(null, this);
    }
}
