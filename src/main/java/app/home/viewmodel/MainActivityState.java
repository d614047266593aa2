/*
 * Immutable holder of grace-period status, ISP name and expiry time, with value equality. equals
 * compares the three fields in order with null-safe checks, and hashCode combines them so that
 * equal states hash alike.
 */
package app.home.viewmodel;

import app1001.common.domain.model.isp.GracePeriodStatus;

import java.time.LocalDateTime;

import kotlin.jvm.internal.Intrinsics;
public final class MainActivityState {
    public final GracePeriodStatus gracePeriodStatus;
    public final String ispName;
    public final LocalDateTime expiredTime;

    public MainActivityState(GracePeriodStatus gracePeriodStatus, String ispName, LocalDateTime expiredTime) {
        this.gracePeriodStatus = gracePeriodStatus;
        this.ispName = ispName;
        this.expiredTime = expiredTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MainActivityState)) {
            return false;
        }
        MainActivityState other = (MainActivityState) o;
        GracePeriodStatus otherStatus = other.gracePeriodStatus;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so any of
        // the three fields may be null.
        if (!Intrinsics.areEqual(this.gracePeriodStatus, otherStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(ispName, other.ispName)) {
            return false;
        }
        if (!Intrinsics.areEqual(expiredTime, other.expiredTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        GracePeriodStatus status = this.gracePeriodStatus;
        // Each field's hash is folded in with a multiplier of 31, and a null field counts as 0.
        // With all fields null the result is (0*31+0)*31+0 = 0.
        int i = (status == null ? 0 : status.hashCode()) * 31;
        int k = (i + (ispName == null ? 0 : ispName.hashCode())) * 31;
        LocalDateTime time = this.expiredTime;
        return k + (time != null ? time.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MainActivityState(gracePeriodStatus=" + gracePeriodStatus + ", ispName=" + ispName + ", expiredTime=" + expiredTime + ")";
    }
}
