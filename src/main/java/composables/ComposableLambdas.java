package composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The composer-form wrapper of a composable lambda (rememberComposableLambda), as AppThemeKt builds its content. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** A tracked composable lambda remembered under key that calls block. */
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
