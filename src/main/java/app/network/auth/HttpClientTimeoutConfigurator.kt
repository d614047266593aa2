package app.network.auth

import io.sentry.okhttp.SentryOkHttpInterceptor
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.internal.Util

object HttpClientTimeoutConfigurator : (OkHttpClient.Builder) -> Unit {
    override fun invoke(config: OkHttpClient.Builder) {
        // Every timeout here is 30 seconds, passed as 30000 milliseconds.
        config.x = Duration.ofSeconds(30L).toMillis().let { Util.b(it, TimeUnit.MILLISECONDS) }
        Duration.ofSeconds(30L).toMillis().let { config.a(it, TimeUnit.MILLISECONDS) }
        Duration.ofSeconds(30L).toMillis().let { config.b(it, TimeUnit.MILLISECONDS) }
        // Failed requests are not captured, and no status code counts as a failure.
        val sentryInterceptor = SentryOkHttpInterceptor(
            captureFailedRequests = false,
            failedRequestStatusCodes = emptyList(),
        )
        config.c.add(sentryInterceptor)
    }
}
