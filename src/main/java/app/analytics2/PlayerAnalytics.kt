package app.analytics2

/** The analytics hub the player's events go to (the one the application installed). */
fun analyticsTracker(): AnalyticsHub = AnalyticsHub.get()
