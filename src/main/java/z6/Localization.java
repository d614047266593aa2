/*
 * Immutable pairing of a layout direction with a string map, compared by value. DEFAULT is
 * left-to-right with an empty map.
 */
package z6;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

import app.localization.LayoutDirection;

public final class Localization {
    public static final Localization DEFAULT = new Localization(LayoutDirection.LTR, MapsKt.emptyMap());
    public final LayoutDirection layoutDirection;
    public final Map strings;

    public Localization(LayoutDirection layoutDirection, Map strings) {
        this.layoutDirection = layoutDirection;
        this.strings = strings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Localization)) {
            return false;
        }
        Localization other = (Localization) obj;
        if (this.layoutDirection != other.layoutDirection) {
            return false;
        }
        // Maps compare by content, so two instances built from separate but equal maps are equal.
        if (!Intrinsics.areEqual(strings, other.strings)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The direction's hash is multiplied by 31 and the map's hash added, covering exactly the
        // two fields equals compares, so equal values get equal hashes.
        int result = layoutDirection.hashCode() * 31;
        return strings.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Localization(layoutDirection=" + layoutDirection + ", strings=" + strings + ")";
    }
}
