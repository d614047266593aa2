package app.home.viewmodel;

import app1001.common.domain.model.device.AppInfo;
import kotlin.jvm.internal.Intrinsics;

public final class CheckForceUpdate implements ViewAction {
    public final AppInfo appInfo2;

    static {
        int i = AppInfo.$stable;
    }

    /**
     * No null check is made here. equals goes through Intrinsics.areEqual, but hashCode calls
     * appInfo2.hashCode() directly.
     */
    public CheckForceUpdate(AppInfo appInfo) {
        this.appInfo2 = appInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CheckForceUpdate) && Intrinsics.areEqual(this.appInfo2, ((CheckForceUpdate) obj).appInfo2);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.appInfo2.hashCode();
    }

    @Override
    public final String toString() {
        // The printed label is appInfo, although the field is named appInfo2.
        return "CheckForceUpdate(appInfo=" + this.appInfo2 + ")";
    }
}
