/*
 * Composables that draw an asset as a clickable card, as a full-size hero banner with an optional
 * subscribe button, and as a logo placeholder. The card and the banner both close over the asset
 * in their click lambda and call the nullable handler only when it is present. The banner compares
 * the user's package with the asset's premium content type. That comparison picks the button
 * label, the button action through SubscribeClickAction, and whether a corner indicator appears.
 */
package app.ui.assets

import androidx.compose.ui.Modifier
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Image
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.canPlay
import tv.app1001.android.R
import theme.AppTheme

@Composable
fun AssetImageCard(
    modifier: Modifier = Modifier,
    asset: Asset,
    imageType: Image.Type,
    onClick: ((Asset) -> Unit)? = null,
    showDetails: Boolean = true,
    userSubscriptionType: PackageType,
    testTag: String
) {
    // A click lambda is always passed, so with a null onClick a tap still arrives but does
    // nothing.
    ImageCard(
        modifier = modifier.testTag(testTag),
        onClick = { onClick?.let { it(asset) } },
        shape = AppShapes.card,
        color = AppTheme.colors.surface
    ) {
        AssetCard(asset = asset, showDetails = showDetails, imageType = imageType, userSubscriptionType = userSubscriptionType)
    }
}

@Composable
fun HeroBanner(
    modifier: Modifier = Modifier,
    asset: Asset,
    onClick: ((Asset) -> Unit)? = null,
    onSubscribeClick: () -> Unit,
    userSubscriptionType: PackageType
) {
    Box(modifier = modifier.fillMaxSize()) {
        BannerImage(
            modifier = Modifier.fillMaxSize().testTag("hero_banner_card"),
            image = imageOfType(asset.images, Image.Type.Banner),
            onClick = { onClick?.let { it(asset) } }
        )
        // canPlay drives both the subscribe button's action and the top-end indicator further
        // down.
        val canPlay = canPlay(userSubscriptionType, asset.premiumContentType)
        // A free asset gets no button. For a paid asset, a free-tier user sees the subscribe
        // label. Otherwise the Osn check is tried before Tod, and a paid asset that matches
        // neither gets no button. For example, a non-free Tod asset shown to a non-free user
        // yields watchOnTod.
        val labelWithSubscribeButton: Int? = if (!asset.premiumContentType.isFree) {
            if (userSubscriptionType.isFree) {
                R.string.subscribeToWatch
            } else if (asset.premiumContentType.isOsn) {
                R.string.watchOnOsnPlus
            } else if (asset.premiumContentType.isTod) {
                R.string.watchOnTod
            } else {
                null
            }
        } else {
            null
        }

        // The column is composed only when a label was chosen, and the 30dp spacer keeps the
        // button off the bottom edge.
        labelWithSubscribeButton?.let {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SubscribeButton(
                    onClick = SubscribeClickAction(
                        canPlay = canPlay,
                        onSubscribeClick = onSubscribeClick,
                        onAssetClick = onClick,
                        asset = asset
                    ),
                    modifier = Modifier.testTag("hero_banner_subscribe_button"),
                    shape = RoundedCornerShape(50),
                    colors = subscribeButtonColors(
                        AppTheme.colors.primary,
                        AppTheme.colors.onPrimary,
                        overlayColor(AppTheme.colors.onPrimary, contentBackground())
                    )
                ) {
                    Text(text = stringResource(it))
                }
                Spacer(modifier = Modifier.height(30.dp))
            }
        }

        // Shown whenever the user cannot play the asset, whether or not a subscribe button is
        // present.
        if (!canPlay)
            ProgressIndicator(
                Modifier.align(Alignment.TopEnd).padding(20.dp),
                size = 40,
                style = IndicatorStyle(2)
            )
    }
}

/**
 * Fills its bounds with the primary colour and centres the logo. PlaceholderItemContent also uses
 * it under a shimmer.
 */
@Composable
fun LogoPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize().background(AppTheme.colors.primary)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.logo_placeholder),
            contentDescription = null, // decorative element
            modifier = Modifier.align(Alignment.Center)
        )
    }
}
