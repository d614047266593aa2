package reporting

import app.analytics2.AnalyticsEvent
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryLevel

/**
 * SentryLogger's scope blocks: kind 2 attaches an AnalyticsEvent's name and properties to a
 * captured exception, kind 3 sets the scope's level to a SentryLevel.
 */
class ScopeUpdater(private val value: Any?, private val kind: Int) : ScopeCallback {
    override fun run(scope: IScope) {
        when (kind) {
            2 -> {
                val event = value as AnalyticsEvent
                scope.setTag("event", event.name)
                event.params?.forEach { (key, param) -> scope.setExtra(key, param.toString()) }
            }

            else -> scope.level = value as SentryLevel
        }
    }
}
