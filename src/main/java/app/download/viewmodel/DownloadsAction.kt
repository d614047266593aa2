package app.download.viewmodel

/**
 * An action of the downloads screen: handle one download (OnHandleDownload), delete one
 * (OnDeleteDownload) or show the downloads of one show (OnSetFilteringShowDownloads).
 */
interface DownloadsAction
