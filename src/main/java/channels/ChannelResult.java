/*
 * Two results are equal when their wrapped values are equal, and a null value hashes to 0.
 */
package channels;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a channel operation: either a value or a {@link Closed} marker.
 */
public final class ChannelResult {

    /**
     * Shared Failed instance; being a plain Failed rather than a Closed, a result holding it
     * prints through the Value(...) branch of toString.
     */
    public static final Failed FAILED = new Failed();

    public final Object value;

    public ChannelResult(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ChannelResult) && Intrinsics.areEqual(this.value, ((ChannelResult) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // A Closed value prints as Closed(cause); anything else, including null, prints as
        // Value(x), for example Value(5).
        return obj instanceof Closed ? obj.toString() : "Value(" + obj + ')';
    }
}
