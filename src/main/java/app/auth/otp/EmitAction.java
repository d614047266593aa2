/*
 * Coroutine body that sends OnRestartTimer to the captured function reference every time it runs,
 * with no condition and no suspension point.
 */
package app.auth.otp;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.otp.OnRestartTimer;

public final class EmitAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public final kotlin.reflect.KFunction block;

  public EmitAction(kotlin.reflect.KFunction block, Continuation c) {
    super(2, c);
    this.block = block;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // The value argument is ignored; only block carries over to the new instance.
    return new EmitAction(block, continuation);
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    return ((EmitAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure($result);
    ((Function1) block).invoke(OnRestartTimer.INSTANCE);
    return Unit.INSTANCE;
  }
}
