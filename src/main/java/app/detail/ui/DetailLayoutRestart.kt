/*
 * Implements (Composer, Int) -> Unit, the function shape Compose uses for restart callbacks, and
 * holds every argument needed to repeat one of three layout calls later. All branches pass the
 * same twelve slots in the same order, then the composer and two flag words built from the stored
 * changedBits and changedBits2. The file-level suppression permits the reference to
 * updateChangedFlags, which is not normally visible outside the Compose runtime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.detail.ui

import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.material.MaterialFunctions

// Restart lambda: re-invokes the detail layout variant selected by kind with the saved changed flags.
class DetailLayoutRestart(
    val titleSlot: @Composable () -> Unit,
    val contentSlot: @Composable (Modifier) -> Unit,
    val castSlot: @Composable () -> Unit,
    val directorSlot: @Composable () -> Unit,
    val producersSlot: @Composable () -> Unit,
    val countrySlot: @Composable () -> Unit,
    val genresSlot: @Composable () -> Unit,
    val ratingSlot: @Composable () -> Unit,
    val bottomSlot: @Composable () -> Unit,
    val extrasSlot: @Composable () -> Unit,
    val primarySlot: @Composable () -> Unit,
    val secondarySlot: @Composable () -> Unit,
    val changedBits: Int,
    val changedBits2: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // kind 0 calls k_2.d, kind 1 calls MaterialFunctions.detailLayout, and any other value,
        // such as 2 or -1, falls to k_2.T.
        when (kind) {
            // The lowest bit is always set on the first flag word, e.g. changedBits 0x10 becomes
            // 0x11 before updateChangedFlags; the second word is passed without an added bit.
            0 -> kotlin.jvm.internal.k_2.d(
                titleSlot, contentSlot, castSlot, directorSlot, producersSlot, countrySlot,
                genresSlot, ratingSlot, bottomSlot, extrasSlot, primarySlot, secondarySlot,
                composer,
                updateChangedFlags(changedBits or 0x1),
                updateChangedFlags(changedBits2),
            )
            1 -> MaterialFunctions.detailLayout(
                titleSlot, contentSlot, castSlot, directorSlot, producersSlot, countrySlot,
                genresSlot, ratingSlot, bottomSlot, extrasSlot, primarySlot, secondarySlot,
                composer,
                updateChangedFlags(changedBits or 0x1),
                updateChangedFlags(changedBits2),
            )
            else -> kotlin.jvm.internal.k_2.T(
                titleSlot, contentSlot, castSlot, directorSlot, producersSlot, countrySlot,
                genresSlot, ratingSlot, bottomSlot, extrasSlot, primarySlot, secondarySlot,
                composer,
                updateChangedFlags(changedBits or 0x1),
                updateChangedFlags(changedBits2),
            )
        }
    }
}
