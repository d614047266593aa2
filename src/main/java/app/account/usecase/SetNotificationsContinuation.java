/*
 * Resumes NotificationSettingUpdater.setNotifications after it suspends: it keeps the resumed
 * value, flags the resumption and calls setNotifications again with itself.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class SetNotificationsContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final NotificationSettingUpdater source;

    public SetNotificationsContinuation(NotificationSettingUpdater source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // The false argument only fills the boolean slot. A COROUTINE_SUSPENDED return goes up
        // unchanged; any other value is wrapped in a Result.
        Object value = this.source.setNotifications(false, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}
