package app.systemui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.material.Typography;
import kotlin.jvm.internal.Intrinsics;

/**
 * The typography sits in a ParcelableSnapshotMutableState, and getTypography casts its current
 * value back to Typography.
 */
public final class TypographyState {
    public final MutableState typography;

    public TypographyState(Typography typography) {
        Intrinsics.checkNotNullParameter(typography, "typography");
        this.typography = SnapshotStateKt.mutableStateOf(typography, SnapshotStateKt.structuralEqualityPolicy());
    }

    public final Typography getTypography() {
        return (Typography) (this.typography.getValue());
    }
}
