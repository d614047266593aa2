/*
 * A shared factory that builds any requested ViewModel through its no-argument constructor,
 * ignoring the creation extras.
 */
package app.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedViewModelFactory implements ViewModelProvider.Factory {

    public static final ScopedViewModelFactory INSTANCE = new ScopedViewModelFactory();

    @Override
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The Kotlin class is turned into its Java class for NewInstanceFactory. That factory
        // fails for view models without a public no-argument constructor.
        return new ViewModelProvider.NewInstanceFactory().create(JvmClassMappingKt.getJavaClass(modelClass));
    }
}
