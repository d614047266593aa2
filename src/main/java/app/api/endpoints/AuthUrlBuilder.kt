/*
 * Serves as a callback for Ktor's url block, typed Function2<URLBuilder, URLBuilder, Unit>.
 * caseIndex picks one path, and the callback appends that path to the URL. It then sets a
 * two-field JSON body on the shared request builder and passes that builder to
 * HttpClientFactory.prepareRequest. Cases 0 and 1 send firstArg and secondArg under different
 * keys, and any other index builds a login body.
 */
package app.api.endpoints

import app.network.HttpClientFactory
import app.util.normalizePhoneNumber
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AuthUrlBuilder(
    private val builder: HttpRequestBuilder,
    private val firstArg: String,
    private val secondArg: String,
    private val caseIndex: Int
) : Function2<URLBuilder, URLBuilder, Unit> {
    /**
     * Only url gets the path; the second URLBuilder is not read.
     */
    override operator fun invoke(url: URLBuilder, other: URLBuilder) {
        // Any index other than 0 or 1, negatives included, falls to the login branch.
        when(caseIndex) {
            0 -> {
                url.appendPathSegments(
                    "svod/users/ispEligible"
                )
                val params = buildJsonObject {
                    put("isp", firstArg)
                    put("username", secondArg)
                }
                // The body is set before prepareRequest, so the builder it receives already holds
                // the JSON.
                builder.setBody(params)
                HttpClientFactory.prepareRequest(builder)
            }
            1 -> {
                url.appendPathSegments(
                    "svod/aggregation/sp"
                )
                val params = buildJsonObject {
                    put("scheme", firstArg)
                    put("pid", secondArg)
                }
                builder.setBody(params)
                HttpClientFactory.prepareRequest(builder)
            }
            else -> {
                url.appendPathSegments(
                    "svod/users/login"
                )
                val params = buildJsonObject {
                    // Only the login case passes its first argument through normalizePhoneNumber;
                    // the other cases send both strings unchanged.
                    put("mobileNumber", normalizePhoneNumber(firstArg))
                    put("password", secondArg)
                }
                builder.setBody(params)
                HttpClientFactory.prepareRequest(builder)
            }
        }
    }
}
