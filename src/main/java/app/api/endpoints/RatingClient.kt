/*
 * Issues the rating HTTP calls through one Ktor client built by HttpClientFactory, with fixed JSON
 * headers, the auth data source, the session getter and contextual serializers for the rating
 * types. Each method builds its path inside the url block and runs
 * HttpClientFactory.prepareRequest on the same request builder. It then sets the HTTP method and
 * decodes the body into the return type. A session token is read once at construction and
 * refreshed once on a background coroutine.
 */
package app.api.endpoints

import app.network.HttpClientFactory
import i7.LocalUserAuthDataSource
import app1001.common.domain.model.rating.RatingIdResponse
import app1001.common.domain.model.rating.RatingIdResponseInner
import app1001.common.domain.model.rating.RatingResponse
import app1001.common.domain.model.rating.RatingStatus
import app1001.common.domain.model.rating.RatingVisibilityResponse
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.appendPathSegments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.modules.SerializersModule

class RatingClient(
    baseUrl: String,
    sessionGetter: () -> String,
    authTokenManager: LocalUserAuthDataSource
) : RatingApiHolder {

    /**
     * Built once per instance and shared by every request method.
     */
    private val httpClient = HttpClientFactory.createClient(
        baseUrl = baseUrl,
        headers = mapOf(
            "Content-Type" to "application/json",
            "User-Agent" to "1001/2.20.1",
            "x-os" to "Android",
        ),
        authDataSource = authTokenManager,
        sessionGetter = sessionGetter,
        contentNegotiationSerializersModule = SerializersModule {
            contextual(RatingIdResponse::class, RatingIdResponse.serializer())
            contextual(RatingVisibilityResponse::class, RatingVisibilityResponse.serializer())
            contextual(RatingIdResponseInner::class, RatingIdResponseInner.serializer())
            contextual(RatingResponse::class, RatingResponse.serializer())
        }
    )

    // Falls back to an empty token when the getter fails
    internal var cachedToken: String = runCatching {
        sessionGetter()
    }.getOrNull().orEmpty()

    init {
        // If the getter throws here, runCatching swallows the error and the value read at
        // construction stays; on success, the field is overwritten from an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { sessionGetter() }.getOrNull()?.let { newToken ->
                cachedToken = newToken
            }
        }
    }

    // === Ratings ===
    override suspend fun postRating(
        id: String,
        status: RatingStatus,
        visibility: Int,
    ): RatingResponse {
        // The visibility argument is sent under the key rating; for example, visibility 1 gives
        // {"status": status.value, "rating": 1}.
        val body = buildJsonObject {
            put("status", status.value)
            put("rating", visibility)
        }
        return httpClient.request {
            url {
                // The path becomes ratings/{id}. setBody and prepareRequest sit inside the url
                // block but act on the outer request builder through this@request.
                appendPathSegments("ratings", id)
                setBody(body)
                HttpClientFactory.prepareRequest(this@request)
            }
            // The method is assigned after the url block, so prepareRequest runs before the
            // request is marked POST.
            method = HttpMethod.Post
        }.body()
    }

    override suspend fun fetchRatingId(
        contentType: String,
        contentId: String,
        seasonId: String,
        episodeId: String,
    ): RatingIdResponse {
        val body = buildJsonObject {
            put("contentId", contentId)
            put("contentType", contentType)
            put("seasonId", seasonId)
            put("episodeId", episodeId)
        }
        return httpClient.request {
            url {
                // The path is always ratings/id, and the four identifiers go in the body as
                // strings, even when empty.
                appendPathSegments("ratings", "id")
                setBody(body)
                HttpClientFactory.prepareRequest(this@request)
            }
            method = HttpMethod.Post
        }.body()
    }

    /** The signed-in user's rating with this id (profile/ratings/{id}). */
    suspend fun fetchRating(id: String): JsonObject =
        httpClient.request {
            // Unlike the other methods, the url block here is a ParamRequestLambda built from the
            // id, this request builder and case 0. The reply is decoded as a raw JsonObject
            // instead of a model type.
            url(ParamRequestLambda(id, this, 0))
            method = HttpMethod.Get
        }.body()

    override suspend fun fetchRatingVisibility(id: String): RatingVisibilityResponse =
        httpClient.request {
            url {
                // This is a GET with no body, and the id becomes the last segment of
                // ratings/visibility/{id}.
                appendPathSegments("ratings", "visibility", id)
                HttpClientFactory.prepareRequest(this@request)
            }
            method = HttpMethod.Get
        }.body()
}
