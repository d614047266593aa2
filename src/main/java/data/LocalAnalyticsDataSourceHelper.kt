package data

/**
 * Device-side store of analytics values (app launches and the like).
 */
interface LocalAnalyticsDataSourceHelper
