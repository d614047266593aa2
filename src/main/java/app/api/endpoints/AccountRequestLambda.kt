package app.api.endpoints

import io.ktor.client.request.HttpRequestBuilder as ApiContinuation
import io.ktor.http.content.OutgoingContent as ApiFailure
import kotlinx.serialization.json.JsonObject as ApiRequest
import io.ktor.http.content.NullBody as EmptyBody
import io.ktor.http.URLBuilder as UrlBuilder
import app.network.HttpClientFactory
import io.ktor.http.appendPathSegments as appendPath
import io.ktor.util.reflect.typeInfo
import kotlin.jvm.internal.Lambda

/**
 * One instance serves ten endpoints. caseIndex picks the path, while the body, continuation and
 * index are fixed at construction. The arity 2 passed to Lambda matches the two UrlBuilder
 * parameters of Function2.
 */
// body and bodyType are what Ktor's setBody writes; Ktor marks them InternalAPI.
@OptIn(io.ktor.utils.io.InternalAPI::class)
class AccountRequestLambda(val continuation: ApiContinuation, val body: ApiRequest?, val caseIndex: Int) : Lambda<Unit>(2),
    Function2<UrlBuilder, UrlBuilder, Unit> {

    // Each case appends its endpoint path, then sets the request body: a missing body becomes the
    // empty-body marker, outgoing content is used as is without type info, anything else is typed.
    private fun buildUrl(url: UrlBuilder, it: UrlBuilder) {
        // Indexes 0 through 8 each have their own path. Any other value, negative ones included,
        // falls through to "ac/sms/send". Cases 4 and 6 append the same path, so either index
        // reaches the same endpoint.
        when (caseIndex) {
            0 -> {
                url.appendPath("profile/ratings/rating-session")
                when {
                    // A null body is replaced by Ktor's NullBody marker and typed like a real
                    // body. The request is still sent, just as with a real body.
                    body == null -> {
                        continuation.body = EmptyBody
                        // The body is set before its type info, in the order of Ktor's setBody,
                        // so the request holds both once the path is in place.
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    // Outgoing content is already encoded: it is sent as it is, with no type
                    // info, so no serializer runs for it. Control still continues to the
                    // prepareRequest call after the when.
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        // Other bodies get the same ApiRequest type info as the empty-body
                        // branch, so content negotiation serializes them. The two branches differ
                        // only in the body set.
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            1 -> {
                url.appendPath("svod/vouchers/activate")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            2 -> {
                url.appendPath("svod/users/state")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            3 -> {
                url.appendPath("accounts/users/device")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            4 -> {
                url.appendPath("muid/accounts/users")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            5 -> {
                url.appendPath("profile/users/devices")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            6 -> {
                url.appendPath("muid/accounts/users")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            7 -> {
                url.appendPath("svod/users/password")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            8 -> {
                url.appendPath("ac/sms/otp/verify")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
            else -> {
                url.appendPath("ac/sms/send")
                when {
                    body == null -> {
                        continuation.body = EmptyBody
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                    body is ApiFailure -> {
                        continuation.body = body
                        continuation.bodyType = null
                    }
                    else -> {
                        continuation.body = body
                        continuation.bodyType = typeInfo<ApiRequest>()
                    }
                }
            }
        }
        // Runs once after every case and every body branch. That includes the outgoing-content
        // branch, whose body has no type info.
        HttpClientFactory.prepareRequest(continuation)
    }

    /**
     * Entry point for callers that hold this as a Function2. Both builders are forwarded
     * unchanged.
     */
    override operator fun invoke(p1: UrlBuilder, p2: UrlBuilder) {
        buildUrl(p1, p2)
    }
}
