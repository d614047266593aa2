/*
 * Resumes AccountSettingsUpdater.updateSetting after it suspends, calling it again with itself as
 * the continuation.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Result;

public final class UpdateSettingContinuation extends ContinuationImpl {

    public Object result;
    public int stateBits;
    public final AccountSettingsUpdater source;

    public UpdateSettingContinuation(AccountSettingsUpdater source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as a resumption for the callee's state machine.
        stateBits |= Integer.MIN_VALUE;
        // The two nulls and false only fill the parameter slots. A COROUTINE_SUSPENDED return goes
        // up unchanged; any other value is wrapped in a Result.
        Object value = this.source.updateSetting(null, null, false, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        return new Result<>(value);
    }
}
