/*
 * Draws player content chosen by variant. Variant 0 reads uiState and audioState, keeps a volume
 * holder seeded from the system AudioManager, passes volume changes to VolumeSyncEffect and
 * renders PlayerTopBarContent. Any other variant reads uiState, feeds the view model's events to
 * PlayerEventsEffect and renders PlayerControlsContent. Each branch builds a PlayerEventForwarder
 * for its children.
 */
package app.player.ui

import android.media.AudioManager
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import mobile.feature.player.brightcove.PlayerActivity

class PlayerOverlayContent(val activity: PlayerActivity, val variant: Int) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        when (variant) {
            0 -> {
                // When the flag bits under mask 0xb equal 2 and composerImpl.D() returns true, S()
                // is called and nothing is emitted; for example i = 6 masks to 2.
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                val collectAsState = m5.i_2.W0(activity.viewModel.uiState, composer)
                val collectAsState2 = m5.i_2.W0(activity.viewModel.audioState, composer)
                val volumeController = activity.getSystemService("audio") as AudioManager
                val composerImpl = composer as v0.o_2
                composerImpl.Y(149872313)
                var volumeHolder = composerImpl.N()
                // A new holder from sb.a.w1, seeded with the volume of stream type 3
                // (STREAM_MUSIC), is stored via i0 only when N() returns qh.i0_2.x; otherwise the
                // earlier holder is reused.
                if (volumeHolder == qh.i0_2.x) {
                    volumeHolder = sb.a.w1(volumeController.getStreamVolume(3))
                    composerImpl.i0(volumeHolder)
                }
                val volumeState = volumeHolder as v0.f1_2
                composerImpl.s(false)
                val eventForwarder = PlayerEventForwarder(activity.viewModel, 0)
                ag.e_2.G((collectAsState.value as PlayerState).volume, (collectAsState.value as PlayerState).volumeRequestId, VolumeSyncEffect(volumeController, collectAsState, volumeState, null), composerImpl)
                // The four-argument PlayerTopBarContent constructor fixes variant 2, so this
                // content enters through its displayMode branch.
                bm.m_2.a(null, null, d1.c_2.c(-556681127, PlayerTopBarContent(collectAsState, eventForwarder, activity, collectAsState2), composerImpl), composerImpl, 384, 3)
            }
            else -> {
                if ((i and 0xb) == 2) {
                    val composerImpl = composer as v0.o_2
                    if (composerImpl.D()) {
                        composerImpl.S()
                        return
                    }
                }
                val collectAsState = m5.i_2.W0(activity.viewModel.uiState, composer)
                val eventForwarder = PlayerEventForwarder(activity.viewModel, 1)
                ag.e_2.H(activity.viewModel.events, PlayerEventsEffect(activity, eventForwarder, null), composer)
                bm.m_2.a(null, null, d1.c_2.c(-1131646531, PlayerControlsContent(collectAsState, eventForwarder, activity), composer), composer, 384, 3)
            }
        }
    }
}
