/*
 * A zero-argument function whose invocation throws a NullPointerException for every throwKind
 * value.
 */
package app.ui.screens

import androidx.compose.material.SnackbarData
import kotlin.jvm.internal.Lambda

class ThrowingLambda(snackbarData: SnackbarData, val throwKind: Int) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (throwKind) {
            0 -> {
                throw NullPointerException()
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
