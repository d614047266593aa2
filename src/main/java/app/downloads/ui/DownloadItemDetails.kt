/*
 * Produces one downloaded item's detail text as a Compose content function of a composer and a
 * changed mask. Type 0 starts a single layout node and then emits three t9_2.b calls: whole
 * minutes, a literal "|" and a value derived from downloadBytes. Any other type makes one t9_2.b
 * call with the delete confirmation string, and both branches first try to skip the group.
 */
package app.downloads.ui

import app.ui.compose.c1_2
import app1001.common.domain.model.download.DownloadItem
import core.AppContainer
import g2.z0_2
import app.ui.screens.t9_2
import tv.app1001.android.R
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import java.util.concurrent.TimeUnit

/**
 * Texts for a downloaded item: duration and size for type 0, the delete confirmation otherwise.
 */
class DownloadItemDetails(
    val item: DownloadItem,
    val type: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (type != 0) {
            // Masking with 0xb keeps bits 0, 1 and 3, and skipping is considered only when exactly
            // 2 remains. For example, changed 6 gives 2, while changed 3 gives 3 and never skips.
            if ((changed and 0xb) == 2) {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                    return
                }
            }
            // item.title is the only format argument of the confirmation string, and this call
            // passes null where the type 0 calls pass z0_2.A(composer).j.
            t9_2.b(
                y6.c_2.c(R.string.download_delete_confirmation_description, arrayOf<Any?>(item.title), composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070,
            )
        } else {
            if ((changed and 0xb) == 2) {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                    return
                }
            }
            val companion = h1.k_2.b
            val rowPolicy = c1_2.a(a0.o_2.a, eh.i_2.Q, composer, 0)
            val composerImpl = composer as ComposerImpl
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = AppContainer.materializeModifier(composer, companion)
            val factory = f2.f_2.b
            // The node steps need an Applier. Otherwise sb.a.d1() runs, and the
            // NullPointerException ends the call before any node is started.
            if (composerImpl.applier !is Applier<*>) {
                sb.a.d1()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // On first composition a node is created from the factory; on recomposition the
            // existing one is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            sb.a.K1(composer, rowPolicy, f2.f_2.f)
            sb.a.K1(composer, locals, f2.f_2.e)
            val setKeyHash = f2.f_2.i
            // The key hash is passed on only when inserting or when the remembered value differs,
            // so an unchanged hash is not set again.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                l0.i_2.y(keyHash, composerImpl, keyHash, setKeyHash)
            }
            sb.a.K1(composer, materialized, f2.f_2.c)
            // toMinutes truncates, so 150000 ms shows as 2 and anything under 60000 ms shows as 0.
            t9_2.b(
                y6.c_2.c(
                    R.string.minutes,
                    arrayOf<Any?>(TimeUnit.MILLISECONDS.toMinutes(item.duration).toString()),
                    composer,
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                z0_2.A(composer).j, composer, 0, 0, 65534,
            )
            t9_2.b(
                "|", androidx.compose.foundation.layout.a.r(companion, 8f, 0.0f, 2), 0L, 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, z0_2.A(composer).j, composer, 54, 0, 65532,
            )
            t9_2.b(
                ag.e_2.W1(item.downloadBytes), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, z0_2.A(composer).j, composer, 0, 0, 65534,
            )
            // Called once, after the three t9_2.b calls, as the counterpart of this branch's
            // startReusableNode.
            composerImpl.s(true)
        }
    }
}
