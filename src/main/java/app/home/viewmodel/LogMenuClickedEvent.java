/*
 * View action carrying the clicked menu item. Two events are equal exactly when their items are
 * equal, and the event's hash is the item's own hash.
 */
package app.home.viewmodel;

import app1001.common.domain.model.cms.Page;

import navigation.MenuItem;

import kotlin.jvm.internal.Intrinsics;
public final class LogMenuClickedEvent implements ViewAction {
    public final MenuItem item;

    static {
        // Reading Page.Companion forces the Page class to initialize together with this one.
        Page.Companion companion = Page.Companion;
    }

    public LogMenuClickedEvent(MenuItem item) {
        this.item = item;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LogMenuClickedEvent)) {
            return false;
        }
        LogMenuClickedEvent other = (LogMenuClickedEvent) o;
        if (!Intrinsics.areEqual(item, other.item)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null item makes this throw NullPointerException.
        return item.hashCode();
    }

    @Override
    public final String toString() {
        return "LogMenuClickedEvent(item=" + item + ")";
    }
}
