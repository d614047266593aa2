/*
 * Wraps an HTTP client for three remote calls: similar content, a configured lane and search. Each
 * call sends a JSON body with a resource name, an appKey taken from the language property, and a
 * params object. The language property is read from languageProvider during construction and falls
 * back to empty. A background JumpCollector on the IO dispatcher then reads it again, retries
 * failed reads every 750 ms while the value is still empty, and stores the result. Calls made
 * before that finishes send whatever the property holds at that moment.
 */
package app.jump.service

import kotlinx.coroutines.Dispatchers
import app1001.common.service.jump.model.JumpRecommendations
import app1001.common.service.jump.model.JumpSearchResults
import i7.LocalUserAuthDataSource
import app.feed.SourceFactory
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.setBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.network.configureRequest
import app.network.createHttpClient

internal class JumpRepository(
    baseUrl: String,
    languageProvider: SourceFactory,
    authTokenManager: LocalUserAuthDataSource,
    appVersion: String
) : Repository {

    /**
     * Header map passed to createHttpClient along with the auth and language sources.
     */
    val apiClient = createHttpClient(
        baseUrl,
        mapOf(
            "Connection" to "keep-alive",
            "User-Agent" to "1001/$appVersion",
            "platform" to "ANDROID"
        ),
        authTokenManager,
        languageProvider
    )

    /**
     * Starts as an empty string if languageProvider throws; while it stays empty, the collector
     * launched below keeps retrying failed reads.
     */
    var language: String = runCatching { languageProvider() }.getOrNull() ?: ""

    /**
     * Runs after the initializer above, so the emitter sees that value; when it is non-empty, the
     * collector stores it again unchanged.
     */
    init {
        CoroutineScope(Dispatchers.IO).launch {
            JumpCollector(this@JumpRepository, languageProvider).collect()
        }
    }

    /**
     * Maps both null and "" to the literal "null", whereas toString() turns null into "null" but
     * leaves "" unchanged.
     */
    private fun String?.notNull() = if (isNullOrEmpty()) {
        "null"
    } else {
        this
    }

    /**
     * Only "ar" is recognised; any other code, such as "fr" or "", yields "english".
     */
    private fun String.toLanguageName() = when (this) {
        "ar" -> "arabic"
        else -> "english"
    }

    suspend fun getSimilarContent(
        subscriberId: String?,
        contentId: String,
        language: String
    ): JumpRecommendations {
        return apiClient
            .get {
                url {
                    setBody(buildJsonObject {
                        put("resource", "contentSimilarity")
                        // appKey comes from the repository property, while the language parameter
                        // goes into params as a language name.
                        put("appKey", this@JumpRepository.language)
                        put("params", buildJsonObject {
                            // A null subscriberId becomes the string "null" here, but an empty one
                            // stays empty, unlike the notNull() call in searchJumps.
                            put("subscriberId", subscriberId.toString())
                            put("contentId", contentId)
                            put("include_premium_content", true)
                            put("language", language.toLanguageName())
                        })
                    })
                    configureRequest()
                }
            }
            .body()
    }

    suspend fun getConfiguredLane(
        subscriberId: String?,
        id: String,
        language: String
    ): JumpRecommendations {
        return apiClient
            .get {
                url {
                    setBody(buildJsonObject {
                        put("resource", "ConfiguredLane")
                        put("appKey", this@JumpRepository.language)
                        put("params", buildJsonObject {
                            put("id", id)
                            put("subscriberId", subscriberId.toString())
                            put("language", language.toLanguageName())
                        })
                    })
                    configureRequest()
                }
            }
            .body()
    }

    suspend fun searchJumps(
        subscriberId: String?,
        searchQuery: String,
        language: String
    ): JumpSearchResults {
        return apiClient
            .get {
                url {
                    setBody(buildJsonObject {
                        put("resource", "search")
                        put("appKey", this@JumpRepository.language)
                        put("params", buildJsonObject {
                            put("subscriberId", subscriberId.notNull())
                            put("patterns", searchQuery)
                            put("language", language.toLanguageName())
                            put("include_premium_content", true)
                        })
                    })
                    configureRequest()
                }
            }
            .body()
    }
}
