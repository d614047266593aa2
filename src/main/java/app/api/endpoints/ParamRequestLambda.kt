package app.api.endpoints

import app.api.ApiContinuation
import app.api.ApiFailure
import app.api.ApiRequest
import app.api.ApiRequestBuilder
import app.api.UrlBuilder
import app.net.HttpClientFactory
import app.net.TypeInfoFactory
import app.ui3.RequestExecutor
import kotlin.jvm.internal.Lambda

/**
 * caseIndex picks the endpoint. param becomes a further path argument for cases 0, 2, 4, 6 and any
 * other index, or a value inside a built request body for cases 1, 3 and 5.
 */
class ParamRequestLambda(val param: String, val continuation: ApiContinuation, val caseIndex: Int) : Lambda(2),
    Function2<UrlBuilder, UrlBuilder, Unit> {

    /**
     * Takes the same fields in the other argument order, so either call shape yields an identical
     * instance.
     */
    constructor(continuation: ApiContinuation, param: String, caseIndex: Int) : this(param, continuation, caseIndex)

    private fun buildUrl(url: UrlBuilder, it: UrlBuilder) {
        when (caseIndex) {
            0 -> {
                url.appendPath("profile/ratings", param)
                HttpClientFactory.submit(continuation)
            }
            1 -> {
                url.appendPath("svod/subscription/isp")
                val builder = ApiRequestBuilder()
                // "isp" is a fixed literal; only "username" varies with param.
                builder.put("isp", "supercell")
                builder.put("username", param)
                val body = builder.build()
                // If build returns an ApiFailure, the continuation is resumed with null and
                // nothing is executed. The submit call below still runs.
                when (body) {
                    is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
                HttpClientFactory.submit(continuation)
            }
            2 -> {
                url.appendPath("brightcove/xdr/playheads", param)
                HttpClientFactory.submit(continuation)
            }
            3 -> {
                url.appendPath("svod/users/token")
                val builder = ApiRequestBuilder()
                builder.put("videoId", param)
                val body = builder.build()
                when (body) {
                    is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
                HttpClientFactory.submit(continuation)
            }
            4 -> {
                url.appendPath("svod/isp", param)
                HttpClientFactory.submit(continuation)
            }
            5 -> {
                url.appendPath("profile/users/settings/safeMode")
                val builder = ApiRequestBuilder()
                builder.put("value", param)
                val body = builder.build()
                when (body) {
                    is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
                HttpClientFactory.submit(continuation)
            }
            6 -> {
                url.appendPath("svod/accounts/favorites", param)
                HttpClientFactory.submit(continuation)
            }
            else -> {
                // Every index outside 0..6, negative ones included, uses the same favorites path
                // as case 6.
                url.appendPath("svod/accounts/favorites", param)
                HttpClientFactory.submit(continuation)
            }
        }
    }

    override operator fun invoke(p1: UrlBuilder, p2: UrlBuilder) {
        buildUrl(p1, p2)
    }
}
