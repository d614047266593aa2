/*
 * Implements FavoritesApi over one Ktor HttpClient per instance, built with the gateway base URL,
 * fixed User-Agent and OS headers, and the given auth and session sources. Each call builds a
 * single request, sets its URL through UrlPathBuilder or ParamRequestLambda, and either decodes
 * the body or reports whether the status was a success.
 */
package app.api.endpoints

import app.auth.SessionGetter
import app.config.ServiceUrls
import app.network.createHttpClient as createApiClient
import i7.LocalUserAuthDataSource
import app1001.common.service.login.model.AddRemoveFavoriteResponse
import app1001.common.service.login.model.FavoriteItem
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FavoritesApiImpl(
    sessionGetter: SessionGetter,
    authTokenManager: LocalUserAuthDataSource,
    val localeCode: String,
) : FavoritesApi {

    val apiClient: HttpClient = createApiClient(
        ServiceUrls.gateway,
        mapOf(
            "User-Agent" to "ExampleApp/" + "2.20.1",
            "x-os" to "Android",
        ),
        authTokenManager,
        sessionGetter,
    )

    /**
     * Falls back to an empty string if sessionGetter throws or yields null; the init block may
     * overwrite it later.
     */
    var token: String = runCatching(sessionGetter).getOrNull() ?: ""

    init {
        // The scope is not kept, so this refresh can finish after construction, and code reading
        // token before then sees the initial value.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching(sessionGetter).getOrNull()?.let { token = it }
        }
    }

    override suspend fun getFavorites(): List<FavoriteItem> =
        apiClient.request {
            url.parameters.append("locale", localeCode)
            UrlPathBuilder(this, 11).invoke(url, url)
            method = HttpMethod.Get
        }.body()

    override suspend fun getFavoriteIds(): Boolean =
        apiClient.request {
            url(UrlPathBuilder(this, 11))
            method = HttpMethod.Delete
        }.status.isSuccess()

    override suspend fun addFavorite(id: String): AddRemoveFavoriteResponse =
        apiClient.request {
            url(ParamRequestLambda(id, this, 6))
            method = HttpMethod.Put
        }.body()

    override suspend fun removeFavorite(id: String): AddRemoveFavoriteResponse =
        apiClient.request {
            url(ParamRequestLambda(id, this, 7))
            method = HttpMethod.Delete
        }.body()
}
