/*
 * Builds the URL and optional JSON body for one of several endpoints chosen by caseIndex, as a
 * function over two URL builders. Each call appends path segments to the first builder, may attach
 * a JSON body made from param to the shared request builder, then passes that builder to
 * HttpClientFactory.prepareRequest. The body and its type info are always set before
 * prepareRequest runs.
 */
package app.api.endpoints

import io.ktor.client.request.HttpRequestBuilder as ApiContinuation
import io.ktor.http.content.OutgoingContent as ApiFailure
import kotlinx.serialization.json.JsonObject as ApiRequest
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import io.ktor.http.URLBuilder as UrlBuilder
import io.ktor.http.appendPathSegments
import app.network.HttpClientFactory
import io.ktor.util.reflect.typeInfo
import kotlin.jvm.internal.Lambda

/**
 * caseIndex picks the endpoint. param becomes a further path argument for cases 0, 2, 4, 6 and any
 * other index, or a value inside a built request body for cases 1, 3 and 5.
 */
// body and bodyType are what Ktor's setBody writes; Ktor marks them InternalAPI.
@OptIn(io.ktor.utils.io.InternalAPI::class)
class ParamRequestLambda(val param: String, val continuation: ApiContinuation, val caseIndex: Int) : Lambda<Unit>(2),
    Function2<UrlBuilder, UrlBuilder, Unit> {

    /**
     * Takes the same arguments with continuation first and delegates to the primary constructor
     * unchanged.
     */
    constructor(continuation: ApiContinuation, param: String, caseIndex: Int) : this(param, continuation, caseIndex)

    /**
     * Only url gets path segments; the second builder is never read.
     */
    private fun buildUrl(url: UrlBuilder, it: UrlBuilder) {
        when (caseIndex) {
            0 -> {
                // Ktor's appendPathSegments splits each argument on slashes by default, so with
                // param "42" the path grows by profile, ratings and 42.
                url.appendPathSegments("profile/ratings", param)
                HttpClientFactory.prepareRequest(continuation)
            }
            1 -> {
                url.appendPathSegments("svod/subscription/isp")
                // Declared as Any so the when can test its runtime type; a JsonObject falls to the
                // else branch and gets JsonObject type info for serialization.
                val body: Any = buildJsonObject {
                put("isp", "supercell")
                put("username", param)
                }
                when (body) {
                    is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
                // Called after the body is set, so prepareRequest sees the finished request.
                HttpClientFactory.prepareRequest(continuation)
            }
            2 -> {
                url.appendPathSegments("brightcove/xdr/playheads", param)
                HttpClientFactory.prepareRequest(continuation)
            }
            3 -> {
                url.appendPathSegments("svod/users/token")
                val body: Any = buildJsonObject {
                // With param "abc" the body is {"videoId":"abc"}.
                put("videoId", param)
                }
                when (body) {
                    is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
                HttpClientFactory.prepareRequest(continuation)
            }
            4 -> {
                url.appendPathSegments("svod/isp", param)
                HttpClientFactory.prepareRequest(continuation)
            }
            5 -> {
                url.appendPathSegments("profile/users/settings/safeMode")
                val body: Any = buildJsonObject {
                // param is stored as a JSON string, so "true" becomes {"value":"true"} and not a
                // boolean.
                put("value", param)
                }
                when (body) {
                    is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
                HttpClientFactory.prepareRequest(continuation)
            }
            6 -> {
                url.appendPathSegments("svod/accounts/favorites", param)
                HttpClientFactory.prepareRequest(continuation)
            }
            else -> {
                url.appendPathSegments("svod/accounts/favorites", param)
                HttpClientFactory.prepareRequest(continuation)
            }
        }
    }

    /**
     * Forwards both builders, but only p1 is used to build the URL.
     */
    override operator fun invoke(p1: UrlBuilder, p2: UrlBuilder) {
        buildUrl(p1, p2)
    }
}
