/*
 * Immutable triple that ties one type parameter to an in-projection and an out-projection; the
 * constructor rejects null for any of the three.
 */
package app.subscription.filters;

import kotlin.jvm.internal.Intrinsics;

import oi.z_2;

import zg.z0_2;

public final class TypeParameterProjections {
    public final z0_2 typeParameter;
    public final z_2 inProjection;
    public final z_2 outProjection;

    public TypeParameterProjections(z0_2 typeParameter, z_2 inProjection, z_2 outProjection) {
        // All checks run before any field is assigned, so a null argument fails before any state
        // is stored.
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
