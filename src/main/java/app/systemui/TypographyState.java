package app.systemui;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.ui.screens.v9_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The typography sits in a ParcelableSnapshotMutableState, and getTypography casts its current
 * value back to v9_2.
 */
public final class TypographyState {
    public final ParcelableSnapshotMutableState typography;

    public TypographyState(v9_2 typography) {
        Intrinsics.checkNotNullParameter(typography, "typography");
        this.typography = ym.f_2.S1(typography);
    }

    public final v9_2 getTypography() {
        return (v9_2) (this.typography.getValue());
    }
}
