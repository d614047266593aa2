/*
 * Failed marker carrying the close cause, which may be null; two markers are equal when their
 * causes are equal, and a null cause hashes to 0 and prints as Closed(null).
 */
package channels;

import kotlin.jvm.internal.Intrinsics;

public final class Closed extends Failed {
    public final Throwable cause;

    public Closed(Throwable th) {
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Closed) && Intrinsics.areEqual(this.cause, ((Closed) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable th = this.cause;
        return th != null ? th.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
