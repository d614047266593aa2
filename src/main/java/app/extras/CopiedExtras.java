/*
 * putAll copies the given Extras' entries; the int constructor ignores flags and copies
 * EmptyExtras.INSTANCE.
 */
package app.extras;

import kotlin.jvm.internal.Intrinsics;

public final class CopiedExtras extends Extras {
    public CopiedExtras(int flags) {
        this(EmptyExtras.INSTANCE);
    }

    public CopiedExtras(Extras initialExtras) {
        Intrinsics.checkNotNull(initialExtras, "initialExtras");
        this.values.putAll(initialExtras.values);
    }
}
