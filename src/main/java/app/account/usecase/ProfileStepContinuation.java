/*
 * Resumes DeviceSessionReporter.reportSession with itself after storing the resumed value, and
 * boxes any outcome other than COROUTINE_SUSPENDED in Result.
 */
package app.account.usecase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Result;

public final class ProfileStepContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Not set by this class, so it stays null unless other code writes it.
     */
    public DeviceSessionReporter firstStep;
    public int label;
    public Object result;
    public final DeviceSessionReporter owner;

    public ProfileStepContinuation(DeviceSessionReporter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Bit 31 is set on top of the existing step number.
        this.label |= 0x80000000;
        Object outcome = this.owner.reportSession(this);
        if(outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
