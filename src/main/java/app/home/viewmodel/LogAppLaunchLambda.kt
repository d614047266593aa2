package app.home.viewmodel

import tracking.analyticsTracker

internal suspend fun logAppLaunchLambda(`$this`: MainViewModel) {
        // Any first-launch check is done in the helper, not here.
        // The callback is app/render/ConfigFactory's firstLaunchEvent (kind 7; app/render is out).
        `$this`.localAnalyticsDataSourceHelper.logAppLaunchIfFirst { analyticsTracker().logEvent("app_launch_first_time") }
    }
