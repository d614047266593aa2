package app.subscription.filters;

import kotlin.jvm.internal.Intrinsics;

import oi.b1_2;
import oi.h0_2;
import oi.n1_2;
import oi.w0_2;
import oi.y0_2;

// Resolves bi.b_2 keys to their projection; when the projection's a() flag is set,
// an out-projection of its type is returned instead
public final class ProjectionReplacer extends y0_2 {
    @Override
    public b1_2 g(w0_2 key) {
        bi.b_2 typeConstructor;
        // A null key throws here, before the type check.
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof bi.b_2) {
            typeConstructor = (bi.b_2) key;
        } else {
            typeConstructor = null;
        }
        if (typeConstructor == null) {
            return null;
        }
        // For the non-flagged case the projection itself is returned unchanged, so callers may get
        // the same object back.
        if (typeConstructor.a().a()) {
            return new h0_2(typeConstructor.a().getType(), n1_2.OUT_VARIANCE);
        }
        return typeConstructor.a();
    }
}
