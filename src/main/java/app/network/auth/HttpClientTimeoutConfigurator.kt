/*
 * Applies fixed settings to an OkHttp client builder: connect, read and write timeouts of 30
 * seconds each, plus a Sentry interceptor.
 */
package app.network.auth

import io.sentry.okhttp.SentryOkHttpInterceptor
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object HttpClientTimeoutConfigurator : (OkHttpClient.Builder) -> Unit {
    override fun invoke(config: OkHttpClient.Builder) {
        // Duration converts 30 seconds to 30000, which is passed as milliseconds.
        Duration.ofSeconds(30L).toMillis().let { config.connectTimeout(it, TimeUnit.MILLISECONDS) }
        Duration.ofSeconds(30L).toMillis().let { config.readTimeout(it, TimeUnit.MILLISECONDS) }
        Duration.ofSeconds(30L).toMillis().let { config.writeTimeout(it, TimeUnit.MILLISECONDS) }
        // Failed requests are not captured, and no status code is treated as a failure.
        val sentryInterceptor = SentryOkHttpInterceptor(
            captureFailedRequests = false,
            failedRequestStatusCodes = emptyList(),
        )
        config.addInterceptor(sentryInterceptor)
    }
}
