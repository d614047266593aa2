/*
 * Renders an Image as a composable lambda whose layout is fixed by variant. Variant 0 fills the
 * available space and passes a placeholder config built from the logo placeholder drawable.
 * Variant 1 fills the space with no placeholder config. Any other value puts the image in a Box
 * painted with the theme background color, and gives the image a two-color list and an image
 * config from SubscriptionCallbacks. Every branch runs the same skip check before it emits
 * anything.
 */
package app.channel.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.subscription.ui2.DialogIconLambda
import app.grace.SubscriptionCallbacks
import app.image.MaterialFunctions
import app.image.placeholder.ImagePlaceholderConfig
import theme.AppTheme
import app1001.common.domain.model.Image
import kotlin.jvm.functions.Function2
import tv.app1001.android.R

/**
 * variant never changes after construction, so a given instance renders the same branch every time
 * it is invoked.
 */
class LogoImageContent(val image: Image, val variant: Int) :
  Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, i: Int) {
    when (variant) {
      0 -> {
        // When the changed flags report no change and the composer allows skipping, the whole
        // group is skipped and the image composed earlier stays in place.
        if ((i and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val modifier = Modifier.fillMaxSize()
        MaterialFunctions.AsyncImage(
          image,
          null,
          modifier,
          null,
          ImagePlaceholderConfig(
            painterResource(R.drawable.logo_placeholder, composer, 0),
            1.0f,
            null,
            DialogIconLambda.closeIconLarge),
          null,
          null,
          null,
          0.0f,
          null,
          0,
          null,
          composer,
          0x81b0,
          0,
          0xfe8)
      }
      // This is the same call as variant 0, except that null takes the place of variant 0's
      // placeholder config.
      1 -> {
        if ((i and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        MaterialFunctions.AsyncImage(
          image,
          null,
          Modifier.fillMaxSize(),
          null,
          null,
          null,
          null,
          null,
          0.0f,
          null,
          0,
          null,
          composer,
          0x1b0,
          0,
          0xff8)
      }
      else -> {
        if ((i and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // The background belongs to the Box itself. The image's modifier starts from
        // matchParentSize, so the image takes the Box's size instead of setting it.
        Box(
          modifier = Modifier.background(AppTheme.colors.background),
          content = {
            MaterialFunctions.AsyncImage(
              image,
              null,
              kotlin.jvm.internal.k_2.J1(
                Modifier.matchParentSize(),
                listOf(Color.h, Color.b.copy(alpha = 0.5f))),
              null,
              null,
              null,
              SubscriptionCallbacks.asyncImageConfig,
              null,
              0.0f,
              null,
              0,
              null,
              composer,
              0x180030,
              0,
              0xfc8)
          })
      }
    }
  }
}
