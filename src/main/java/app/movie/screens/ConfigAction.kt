package app.movie.screens

import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroidOptions

/**
 * SentryLogger's Sentry blocks: kind 14 configures the SDK at init (the DSN comes from the
 * manifest's io.sentry.dsn; without one the SDK stays disabled), kind 15 clears the scope's user.
 */
class ConfigAction(private val kind: Int) : Sentry.OptionsConfiguration<SentryAndroidOptions>, ScopeCallback {
    override fun configure(options: SentryAndroidOptions) {
        if (options.dsn == null) {
            options.dsn = ""
        }
    }

    override fun run(scope: IScope) {
        if (kind == 15) {
            scope.user = null
        }
    }
}
