/*
 * Requests a content token for the media's asset and passes a non-empty token to the activity's
 * castMedia. Any failure other than coroutine cancellation is logged and shown as a generic error.
 */
package app.bootstrap

import app.cast.CastDelegate
import app.error.GenericError
import app.state.ShowError
import app1001.common.domain.model.Media
import kotlin.coroutines.cancellation.CancellationException
import mobile.app.Mobile1001Activity
import timber.log.Timber

suspend fun fetchTokenAndPlay(activity: Mobile1001Activity, media: Media, helper: CastDelegate) {
    val result = activity.getBrightCoveAuthContentToken(media.asset.id)
    val token = result.getOrNull()
    if (token != null) {
        // An empty token is a success, so it is neither cast nor reported as an error.
        if (token.length > 0) {
            activity.castMedia(helper, media, token)
        }
    }
    result.exceptionOrNull()?.let { throwable ->
        if (throwable !is CancellationException) {
            Timber.e(throwable)
            activity.mainViewModel.dispatch(ShowError(GenericError))
        }
    }
}
