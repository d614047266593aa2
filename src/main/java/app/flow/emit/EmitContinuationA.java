package app.flow.emit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.ui.screens.FlowStateMapper;

/**
 * Holds the resume value and label for a suspended FlowStateMapper.emit call. invokeSuspend
 * re-enters emit with this frame.
 */
public final class EmitContinuationA extends ContinuationImpl {
  public Object result;

  public int labelState;

  public final FlowStateMapper owner;

  public EmitContinuationA(FlowStateMapper owner, Continuation completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // The sign bit marks a resumed call for the state machine in emit.
    this.labelState |= 0x80000000;
    return owner.emit(null, this);
  }
}
