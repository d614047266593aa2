@file:JvmName("ShareAsset")

package sharing

import android.content.Context
import android.content.Intent
import app.analytics2.ShareProperties
import app1001.common.domain.model.MediaAsset

/**
 * Opens the system share sheet with the asset's title and its link (the asset's external URL,
 * left out when it has none). An episode shares under its show's title. [properties] says where
 * the share started (series page, player, episode in the player): the share event's shareLevel,
 * which the app's Analytics (report only) has no call for yet.
 */
fun shareAsset(asset: MediaAsset, context: Context, properties: ShareProperties) {
    val title = asset.displayTitle
    val text = listOfNotNull(title, asset.externalUrl?.takeIf { it.isNotEmpty() }).joinToString("\n")
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, title)
        .putExtra(Intent.EXTRA_TEXT, text)
    val chooser = Intent.createChooser(send, title)
    // The context may be the application's, which needs a new task to start an activity.
    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
