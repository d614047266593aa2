package seasons

/** A season in a list of a show's seasons (DownloadListItemRenderer's season rows). */
typealias SeasonItem = app1001.common.domain.model.Season
