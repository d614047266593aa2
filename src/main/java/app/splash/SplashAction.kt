package app.splash

/** The splash is done (intro played and start request answered): the app goes on to its start. */
object SplashAction
