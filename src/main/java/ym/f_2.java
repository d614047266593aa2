package ym;

import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose's snapshot-state factory under the name ColorScheme calls it. */
public final class f_2 {
    private f_2() {
    }

    /** mutableStateOf(value) with structural equality; on Android it is a ParcelableSnapshotMutableState. */
    public static ParcelableSnapshotMutableState S1(Object value) {
        return (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
