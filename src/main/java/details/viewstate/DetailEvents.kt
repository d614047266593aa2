package details.viewstate

import app.account.usecase.WatchProgressUseCase
import app.account2.FavoriteRepositoryImpl
import app.analytics2.TrackingEvent
import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import di.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The analytics event DetailsViewModel.checkPremiumAccess tracks when a free package meets
 * premium [content] (kind 0): the content's id and title.
 */
class PremiumContentEvent(private val content: MediaAsset, private val kind: Int) : (TrackingEvent) -> Unit {
    override fun invoke(event: TrackingEvent) {
        event.name = "premium_content"
        event["content_id"] = content.id
        event["content_title"] = content.title
    }
}

/**
 * DetailsViewModel.checkPremiumAccess's check for a paid package: premium content the package
 * does not cover is tracked as premium content met.
 */
class PremiumAccessLambda(
    private val viewModel: DetailsViewModel,
    private val userPackageType: PackageType,
    private val premiumContentType: PremiumContentType,
    private val content: MediaAsset,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!userPackageType.canPlay(premiumContentType)) AppContainer.analytics().track(PremiumContentEvent(content, 0))
    }
}

/**
 * DetailsViewModel.onAssetSelected's work on the background dispatcher: the asset goes into the
 * favourites ([selected]) or out of them, through the view model's watch-progress use case.
 */
class AssetSelectionLambda(
    private val viewModel: DetailsViewModel,
    private val asset: MediaAsset,
    private val selected: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ((viewModel.dataSource as WatchProgressUseCase).dataSource as FavoriteRepositoryImpl).updateFavorite(asset, selected)
    }
}
