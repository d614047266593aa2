package app.home.viewmodel

import app.render.ConfigFactory

internal suspend fun logAppLaunchLambda(`$this`: MainViewModel) {
        // Any first-launch check is done in the helper, not here.
        `$this`.localAnalyticsDataSourceHelper.logAppLaunchIfFirst(ConfigFactory.DEFAULT)
    }
