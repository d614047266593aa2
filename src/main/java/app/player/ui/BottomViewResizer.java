/*
 * Coroutine body that resizes the controller's bottom view so that its height equals the integer
 * state value minus the seek bar's current height. Each invoke builds a fresh instance through
 * create and runs invokeSuspend once, which finishes without suspending and returns Unit. Both
 * views are read from the PlayerController and must be assigned before this runs.
 */
package app.player.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

public final class BottomViewResizer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final PlayerController controller;
    public final androidx.compose.runtime.MutableIntState sizeProvider;

    public BottomViewResizer(PlayerController playerController, androidx.compose.runtime.MutableIntState sizeProvider, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.controller = playerController;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new BottomViewResizer(this.controller, this.sizeProvider, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        BottomViewResizer bottomViewResizer = (BottomViewResizer) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        bottomViewResizer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        PlayerController playerController = this.controller;
        View view = playerController.bottomView;
        // bottomView behaves as a late-initialised property: while it is null the call ends with
        // an UninitializedPropertyAccessException naming it, before any layout change is made.
        if (view == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bottomView");
            throw null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: a state value of 600 and a seek bar 48 pixels tall give a height of 552; a seek
        // bar that has not been laid out yet reports 0, so the full 600 is used.
        int height = this.sizeProvider.getIntValue();
        View seekBar = playerController.seekBar;
        if (seekBar != null) {
            // The bottom view fills the available height minus the seek bar.
            layoutParams.height = height - seekBar.getHeight();
            // Writing the params back is what requests a new layout; changing the height field
            // alone would not trigger one.
            view.setLayoutParams(layoutParams);
            return kotlin.Unit.INSTANCE;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("seekBar");
        throw null;
    }
}
