package app.bootstrap

import androidx.navigation.NavOptionsBuilder

/**
 * How the start gate navigates: back to the splash with the screens above it cleared, and to the
 * init-error screen over the splash (so retry, which pops it, comes back to the splash).
 */
object StartupNavOptions {
    @JvmField
    val TO_SPLASH: NavOptionsBuilder.() -> Unit = {
        popUpTo("splash") { inclusive = true }
        launchSingleTop = true
    }

    @JvmField
    val TO_INIT_ERROR: NavOptionsBuilder.() -> Unit = {
        popUpTo("splash")
        launchSingleTop = true
    }
}
