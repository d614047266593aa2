/*
 * Stores the progress of a suspended FlowStateMapper.emit call. On resume it records the outcome
 * and re-enters emit with itself, so that the saved label decides where work continues.
 */
package app.flow.emit;

import app.ui.screens.FlowStateMapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreferenceCollectContinuationB extends ContinuationImpl {
    /**
     * Holds the value or failure that the awaited call resumed with.
     */
    public Object result;
    public int label;
    public final FlowStateMapper mapper;

    public PreferenceCollectContinuationB(FlowStateMapper flowStateMapper, Continuation continuation) {
        super(continuation);
        this.mapper = flowStateMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the call as resumed from suspension.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
