package app.downloads.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import seasons.SeasonItem

/** A season row's label (DownloadListItemRenderer): the season's title, bold when it is [selected]. */
@Composable
internal fun SeasonLabel(season: SeasonItem, selected: Any?) {
    Text(season.title, fontWeight = if (selected == season) FontWeight.Bold else FontWeight.Normal)
}
