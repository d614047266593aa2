/*
 * Renders a subscription plan card and a subscription details wrapper with Jetpack Compose.
 * planCard checks once whether the package type is Ultimate and from that picks the card gradient,
 * the logo IDs, the tag items and the tag colors. It then lays out a caption, a rounded gradient
 * box, a tag row and a logo row from those values. subscriptionDetails keeps an expansion flag
 * across recompositions and passes it to the overview content inside a Surface, along with the
 * subscription, the base image URL and the current context.
 */
package app.grace

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text as MaterialText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app1001.common.domain.model.cms.TagsItem
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.Subscription
import components.brandLogos
import components.radialGradient
import app.systemui.Dimens
import images.NetworkImage
import app.stringres.StringResourceUtils
import theme.AppTheme
import tv.app1001.android.R

@Composable
fun planCard(packageType: PackageType, baseImageUrl: String, modifier: Modifier = Modifier) {
    // Every package type other than Ultimate gets the second branch of each choice below.
    val isUltimate = packageType == PackageType.Ultimate
    val background = if (isUltimate) Color(0xFFE87725).radialGradient(0.3f) else Color(0xFF7694FF).radialGradient(0.3f)
    // The Ultimate list holds five logo IDs and the other list holds its first three; brandLogos
    // receives them together with the base URL.
    val logoIds = if (isUltimate) listOf("osn_vebejn", "Starzplay_logo_1_ulhogb", "rotana_dwloqp", "laliga_ovoale", "Tod_Logo_o3kfka") else listOf("osn_vebejn", "Starzplay_logo_1_ulhogb", "rotana_dwloqp")
    // Ultimate gets two tags, so one separator is drawn between them; every other type gets a
    // single tag and no separator.
    val tagItems = if (isUltimate) listOf(TagsItem("film_ekclr9", "entertainmentTag"), TagsItem("trophy_deecqb", "sportTag")) else listOf(TagsItem("film_ekclr9", "entertainmentAndSeriesTag"))
    // first: tag content color, second: tag row background
    val gradientColors = if (isUltimate) Pair(Color(0xFFE6B400), Color(0x4DE6B400)) else Pair(AppTheme.colors.primary, Color(0x1ABFC0C6))

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = StringResourceUtils.getStringResource(R.string.currentPlan),
            color = AppTheme.colors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight(600),
            letterSpacing = 0.3.sp,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(background, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 32.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The background is applied before the padding, so the pill color also covers the
                // horizontal padding, which reuses the tag corner radius as its width.
                Row(
                    modifier = Modifier
                        .background(gradientColors.second, RoundedCornerShape(Dimens.tagCornerRadius))
                        .clip(RoundedCornerShape(Dimens.tagCornerRadius))
                        .padding(horizontal = Dimens.tagCornerRadius, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each icon path is the base URL, a fixed w_200 segment and then the icon ID
                    // with .png, so a base B and an ID x give B/w_200/x.png.
                    tagItems.forEachIndexed { index, item ->
                        NetworkImage(
                            "$baseImageUrl/w_200/${item.iconId}.png",
                            "icon",
                            Modifier.size(16.dp),
                            colorFilter = ColorFilter.tint(gradientColors.first),
                            contentScale = ContentScale.Fit,
                        )
                        // A null title falls back to an empty string, and formatString is called
                        // with an empty argument array.
                        Text(
                            text = StringResourceUtils.formatString(item.title ?: "", emptyArray()),
                            modifier = Modifier.padding(vertical = 2.dp),
                            color = gradientColors.first,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                        )
                        // Separator between consecutive tags
                        if (index != tagItems.lastIndex) {
                            // With two tags the indices are 0 and 1 and lastIndex is 1, so a plus
                            // sign is drawn only after the first tag.
                            MaterialText(
                                text = "+",
                                modifier = Modifier.padding(2.dp),
                                color = gradientColors.first,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                            )
                        }
                    }
                }
                brandLogos(
                    modifier = Modifier,
                    logoNames = logoIds,
                    baseImageUrl = baseImageUrl,
                    logoSize = 24.dp,
                )
            }
        }
    }
}

@Composable
fun subscriptionDetails(subscription: Subscription, baseImageUrl: String) {
    // remember keeps this state across recompositions, starting collapsed. The child receives the
    // MutableState itself rather than a plain Boolean.
    val isExpanded = remember { mutableStateOf(false) }
    // The context is read here because a CompositionLocal can only be read inside a composable
    // scope.
    val context = LocalContext.current
    Surface(modifier = Modifier) {
        subscriptionOverviewContent(subscription, baseImageUrl, isExpanded, context)
    }
}
