/*
 * A body-less counterpart to AuthUrlBuilder, with the same Function2 shape as Ktor's url block, so
 * an instance can be passed straight to url(...). caseIndex picks one fixed path, which is
 * appended to the URL before the shared request builder goes to HttpClientFactory.prepareRequest.
 * No branch sets a body or reads any argument besides the index.
 */
package app.api.endpoints

import app.network.HttpClientFactory
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments

class UrlPathBuilder(
    private val builder: HttpRequestBuilder,
    private val caseIndex: Int
) : Function2<URLBuilder, URLBuilder, Unit> {
    /**
     * The second URLBuilder parameter is never read; every branch uses only url and builder.
     */
    override operator fun invoke(url: URLBuilder, other: URLBuilder) {
        // Indexes 0 to 10 each pick a path; any other value, negatives included, falls to the
        // favorites path in else.
        when(caseIndex) {
            0 -> {
                // A single slash-separated string is passed, which Ktor splits into separate
                // segments, so svod/aggregation/osn adds three segments.
                url.appendPathSegments(
                    "svod/aggregation/osn"
                )
                // In every branch, prepareRequest runs after the path is appended and works on the
                // outer request builder, not on url.
                HttpClientFactory.prepareRequest(builder)
            }
            1 -> {
                url.appendPathSegments(
                    "svod/aggregation/tod"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            2 -> {
                url.appendPathSegments(
                    "svod/users/auth/exchange"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            3 -> {
                url.appendPathSegments(
                    "muid/accounts/users"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            4 -> {
                url.appendPathSegments(
                    "svod/users/password-regex"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            5 -> {
                url.appendPathSegments(
                    "svod/subscription"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            6 -> {
                url.appendPathSegments(
                    "profile/isp"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            7 -> {
                url.appendPathSegments(
                    "profile/users/settings/safeMode"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            8 -> {
                url.appendPathSegments(
                    "/svod/subscription/latest"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            9 -> {
                url.appendPathSegments(
                    "svod/users"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            10 -> {
                url.appendPathSegments(
                    "svod/users/logout"
                )
                HttpClientFactory.prepareRequest(builder)
            }
            else -> {
                url.appendPathSegments(
                    "svod/accounts/favorites"
                )
                HttpClientFactory.prepareRequest(builder)
            }

        }
    }
}
