/*
 * Nested-scroll callbacks whose defaults consume nothing: both scroll hooks return a zero offset
 * and both fling hooks return a zero Velocity, so implementers override only the phases they
 * handle.
 */
package scroll.nested;

import androidx.compose.ui.unit.Velocity;

import kotlin.coroutines.Continuation;

public interface NestedScrollConnection {
    default Object onPostFling_RZ2iAVY(long consumed, long available, Continuation continuation) {
        return new Velocity(0L);
    }

    default long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        return 0L;
    }

    default Object onPreFling_QWom1Mo(long available, Continuation continuation) {
        return new Velocity(0L);
    }

    default long onPreScroll_OzD1aCk(long available, int source) {
        return 0L;
    }
}
