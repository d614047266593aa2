package app.download.viewmodel

/** The downloads screen's action without arguments (ActionDispatcher kinds 25 to 27). */
object DownloadAction : DownloadsAction
