package app.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import qg.d_2;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Keeps no state, so this one shared instance serves every request.
     */
    public static final ScopedViewModelFactory INSTANCE = new ScopedViewModelFactory();

    @Override
    public final ViewModel c(d_2 modelClass, b5.c_2 extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        return g2.z0_2.l(ig.a.S(modelClass));
    }
}
