/*
 * Value-type event asking for a fetch of one container starting at an offset. Two events are equal
 * only when both the container and the offset match.
 */
package app.home.cms;

import app1001.common.domain.model.cms.Container;

import kotlin.jvm.internal.Intrinsics;
public final class OnFetchFromContainer implements ContainerEvent {
    public final Container container;
    public final int offset;

    static {
        // Read only so that the Container companion is initialized.
        Container.Companion companion = Container.Companion;
    }

    /**
     * Offset is stored as given, with no range check, so zero and negative values pass through.
     */
    public OnFetchFromContainer(Container container, int i) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
        this.offset = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnFetchFromContainer)) {
            return false;
        }
        OnFetchFromContainer other = (OnFetchFromContainer) obj;
        return Intrinsics.areEqual(this.container, other.container) && this.offset == other.offset;
    }

    @Override
    public final int hashCode() {
        // For example, a container hash of 2 and an offset of 20 give 2 × 31 + 20 = 82.
        int hashCode = this.container.hashCode() * 31;
        return Integer.hashCode(this.offset) + hashCode;
    }

    @Override
    public final String toString() {
        return "OnFetchFromContainer(container=" + this.container + ", offset=" + this.offset + ")";
    }
}
