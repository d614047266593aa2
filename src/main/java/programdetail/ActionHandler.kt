/*
 * Dispatches detail-screen actions by routing each Action subtype to a navigation callback, a
 * share call or a favorite update on the page view model; Download, Login, PlayTrailer and
 * SeasonAndEpisode do nothing. As a function type, an instance fits any (Action) -> Unit handler
 * slot.
 */
package programdetail

import android.content.Context
import app1001.common.domain.model.Action
import app1001.common.domain.model.Media
import app1001.common.domain.model.Program
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.isp.ContentProviderMetadata
import app.page.viewmodel.PageViewModel
import app.analytics2.ShareProperties
import sharing.shareAsset

internal class ActionHandler(
    private val openPlayer: (Media) -> Unit,
    private val goToSubscribe: () -> Unit,
    private val context: Context,
    private val onContentProviderClick: (ContentProviderMetadata?) -> Unit,
    private val onWatchForFree: () -> Unit,
    private val onRestrictedContentPlay: () -> Unit,
    private val pageViewModel: PageViewModel,
) : (Action) -> Unit {

    override fun invoke(action: Action) {
        when (action) {
            is Action.Download -> Unit
            is Action.Favorite -> action.asset?.let {
                // Sends the inverted flag, so a favorited asset is sent false and an unfavorited
                // one true; a null asset does nothing.
                pageViewModel.updateFavorite(it, !(it.isFavorite))
            }
            Action.Login -> Unit
            is Action.Play -> openPlayer(createMedia(action.asset as Program))
            Action.Subscribe -> goToSubscribe()
            is Action.PlayTrailer -> Unit
            is Action.Share -> shareAsset(
                action.asset,
                context,
                ShareProperties.SERIES,
            )
            is Action.ExternalContentPlay -> onContentProviderClick(action.type)
            Action.WatchForFree -> onWatchForFree()
            Action.RestrictedContentPlay -> onRestrictedContentPlay()
            is Action.SeasonAndEpisode -> Unit
        }
    }
}
