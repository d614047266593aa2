package app.network

import app.network.auth.BearerAuthConfigurator
import app.network.auth.HttpClientTimeoutConfigurator
import app.network.auth.JsonContentNegotiationConfigurator
import app.network.auth.TokenStatusCollector
import app1001.common.domain.model.login.AuthTokensResponse
import i7.LocalUserAuthDataSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.modules.SerializersModule

/**
 * Builds the app's Ktor clients: OkHttp engine with 30-second timeouts, JSON content negotiation,
 * bearer tokens loaded from and refreshed into the token store, the given headers on every
 * request, and 4xx/5xx answers thrown as ClientRequestException/ServerResponseException.
 */
object HttpClientFactory {

    fun createClient(
        baseUrl: String,
        headers: Map<String, String>,
        authDataSource: LocalUserAuthDataSource?,
        sessionGetter: (() -> Any?)? = null,
        contentNegotiationSerializersModule: SerializersModule? = null,
        tokenRefresher: () -> Unit = {},
    ): HttpClient = HttpClient(OkHttp) {
        expectSuccess = true
        engine { config(HttpClientTimeoutConfigurator) }
        install(ContentNegotiation) { JsonContentNegotiationConfigurator(contentNegotiationSerializersModule, 1).invoke(this) }
        // Without a token store the configurator adds no bearer provider.
        install(Auth) { BearerAuthConfigurator(authDataSource, "Bearer", tokenRefresher, 1).invoke(this) }
        defaultRequest {
            url(baseUrl)
            // Bodies are JSON unless the headers name another type.
            contentType(ContentType.Application.Json)
            headers.forEach { (name, value) ->
                if (name.equals(HttpHeaders.ContentType, true)) contentType(ContentType.parse(value)) else header(name, value)
            }
        }
    }.also { client ->
        // The bearer provider keeps the tokens it loaded: each change of the stored tokens (a
        // sign-in, a refresh, a logout) drops them, so the next request loads the new ones.
        if (authDataSource != null) client.launch { TokenStatusCollector(authDataSource, client).run() }
    }

    fun createHttpClient(baseUrl: String, headers: Map<String, String>, authDataSource: LocalUserAuthDataSource?): HttpClient =
        createClient(baseUrl, headers, authDataSource)

    fun create(url: String, headers: Map<String, String>): HttpClient = createClient(url, headers, null)

    /** Marks the request body as JSON; called once the path is in place. */
    fun prepareRequest(builder: HttpRequestBuilder) {
        builder.contentType(ContentType.Application.Json)
    }

    /**
     * Exchanges the refresh token for new tokens ("refresh"), stores them and hands them to the
     * bearer provider. Any failure clears nothing, calls [tokenRefresher] and gives null, so the
     * 401 answer reaches the caller.
     */
    suspend fun refreshBearer(
        context: RefreshTokensParams,
        defaultAuthScheme: String,
        tokenRefresher: () -> Unit,
        tokenManager: LocalUserAuthDataSource?,
    ): BearerTokens? {
        val manager = tokenManager ?: return null
        val tokens = runCatching {
            context.client.post {
                with(context) { markAsRefreshTokenRequest() }
                url { appendPathSegments("refresh") }
                contentType(ContentType.Application.Json)
                setBody(buildJsonObject {
                    put("refreshToken", context.oldTokens?.refreshToken ?: manager.refreshToken)
                    put("oldAccessToken", context.oldTokens?.accessToken ?: manager.authToken)
                })
            }.body<AuthTokensResponse>()
        }.getOrNull()
        val access = tokens?.authToken
        if (access.isNullOrEmpty()) {
            tokenRefresher()
            return null
        }
        manager.setAuthTokens(tokens.resetToken, access, tokens.refreshToken)
        return BearerTokens(access, tokens.refreshToken)
    }
}

/**
 * A client for the API gateway: [sessionGetter] is read by the callers themselves (muid, session
 * or language), the client sends what [headers] holds.
 */
fun createHttpClient(
    baseUrl: String,
    headers: Map<String, String>,
    authDataSource: LocalUserAuthDataSource?,
    sessionGetter: (() -> String)? = null,
    serializersModule: SerializersModule? = null,
): HttpClient = HttpClientFactory.createClient(baseUrl, headers, authDataSource, sessionGetter, serializersModule)
