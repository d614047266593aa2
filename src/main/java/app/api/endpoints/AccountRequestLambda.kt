package app.api.endpoints

import app.api.ApiContinuation
import app.api.ApiFailure
import app.api.ApiRequest
import app.api.EmptyBody
import app.api.UrlBuilder
import app.net.HttpClientFactory
import app.net.TypeInfoFactory
import app.ui3.RequestExecutor
import kotlin.jvm.internal.Lambda

/**
 * One instance serves ten endpoints. caseIndex picks the path, while the body, continuation and
 * index are fixed at construction. The arity 2 passed to Lambda matches the two UrlBuilder
 * parameters of Function2.
 */
class AccountRequestLambda(val continuation: ApiContinuation, val body: ApiRequest?, val caseIndex: Int) : Lambda(2),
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
                    // A null body is replaced by EmptyBody, so execute never runs with a null
                    // result. The request is still executed, just as with a real body.
                    body == null -> {
                        continuation.result = EmptyBody
                        // The result is assigned before execute, so the continuation already holds
                        // the body when the executor receives it.
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    // An ApiFailure body is never sent. It is stored as the result, and the
                    // continuation is resumed with null at once, skipping RequestExecutor. Control
                    // still continues to the submit call after the when.
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        // Other bodies take the same executor call, with raw ApiRequest type info,
                        // as the empty-body branch. The two branches differ only in the stored
                        // result.
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            1 -> {
                url.appendPath("svod/vouchers/activate")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            2 -> {
                url.appendPath("svod/users/state")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            3 -> {
                url.appendPath("accounts/users/device")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            4 -> {
                url.appendPath("muid/accounts/users")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            5 -> {
                url.appendPath("profile/users/devices")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            6 -> {
                url.appendPath("muid/accounts/users")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            7 -> {
                url.appendPath("svod/users/password")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            8 -> {
                url.appendPath("ac/sms/otp/verify")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
            else -> {
                url.appendPath("ac/sms/send")
                when {
                    body == null -> {
                        continuation.result = EmptyBody
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                    body is ApiFailure -> {
                        continuation.result = body
                        continuation.resume(null)
                    }
                    else -> {
                        continuation.result = body
                        RequestExecutor.execute(ApiRequest::class.java, TypeInfoFactory.typeInfoRaw(ApiRequest::class), ApiRequest::class, continuation)
                    }
                }
            }
        }
        // Runs once after every case and every body branch. That includes the ApiFailure branch,
        // where the continuation has already been resumed.
        HttpClientFactory.submit(continuation)
    }

    /**
     * Entry point for callers that hold this as a Function2. Both builders are forwarded
     * unchanged.
     */
    override operator fun invoke(p1: UrlBuilder, p2: UrlBuilder) {
        buildUrl(p1, p2)
    }
}
