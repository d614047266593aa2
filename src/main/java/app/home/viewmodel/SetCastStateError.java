/*
 * ViewAction wrapping one BcovResult named state. Equality, hash and text all delegate to that
 * value, so two actions holding equal results are equal.
 */
package app.home.viewmodel;

import app.allavel.BcovResult;
import kotlin.jvm.internal.Intrinsics;

public final class SetCastStateError implements ViewAction {
    public final BcovResult state;

    public SetCastStateError(BcovResult bcovResult) {
        // A null state throws here before it is stored, so hashCode can call state.hashCode()
        // without a null check.
        Intrinsics.checkNotNullParameter(bcovResult, "state");
        this.state = bcovResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SetCastStateError) && Intrinsics.areEqual(this.state, ((SetCastStateError) obj).state);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final String toString() {
        return "SetCastStateError(state=" + this.state + ")";
    }
}
