/*
 * Shows a channel's logo by picking its logo-type image and handing it to the shared remote-image
 * composable, along with a modifier built from the channel logo dimension.
 */
package app.channel.pager

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app.systemui.Dimens
import app.ui.images.ImageSelectors
import app.ui.shared.SharedComposables

fun ChannelLogo(channel: Channel, composer: Composer) {
    // Whatever ImageSelectors.find returns when the channel has no logo image is what RemoteImage
    // receives; the null and zero arguments fill the remaining positional slots, and the last four
    // integers are the composer's flag words.
    SharedComposables.RemoteImage(
        ImageSelectors.find(channel.images, Image.Type.Logo),
        null,
        androidx.compose.foundation.layout.d_2.n(Modifier, Dimens.channelLogoSize),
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
        Image.`$stable` or 0x30,
        0,
        4088,
    )
}
