package reporting

import app.analytics2.AnalyticsEvent
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryLevel

/**
 * SentryLogger's scope blocks: kind 2 attaches an AnalyticsEvent's tag (tag_name = tag_value) and
 * extra (extra_name = extra_value) to a captured exception, kind 3 sets the scope's level to a
 * SentryLevel.
 */
class ScopeUpdater(private val value: Any?, private val kind: Int) : ScopeCallback {
    override fun run(scope: IScope) {
        when (kind) {
            2 -> {
                val params = (value as AnalyticsEvent).params.orEmpty()
                val tagName = params["tag_name"] as String?
                val extraName = params["extra_name"] as String?
                if (tagName != null) {
                    scope.setTag(tagName, params["tag_value"]?.toString().orEmpty())
                }
                if (extraName != null) {
                    scope.setExtra(extraName, params["extra_value"]?.toString().orEmpty())
                }
            }

            else -> scope.level = value as SentryLevel
        }
    }
}
