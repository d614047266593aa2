@file:JvmName("AnalyticsAccess")

package app.common

import app.analytics2.Analytics
import app.player.action.AttachAnalyticsEvent
import di.AppContainer

/** The app's analytics hub, as di.AppContainer hands it out (the log until the application installs one). */
fun analyticsHub(): Analytics = AppContainer.analytics()

/** Reports a player event by its name and properties, e.g. "player.quality {resolution=720p}". */
fun Analytics.dispatch(event: AttachAnalyticsEvent) = report("${event.name} ${event.properties}")
